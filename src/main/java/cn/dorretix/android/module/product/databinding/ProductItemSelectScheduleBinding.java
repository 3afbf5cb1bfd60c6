/*
 * Binds the product_item_select_schedule layout under a FrameLayout root, exposing two
 * ShapeableImageView labels, the ivSelected image and the tvSchedule text. bind checks the four
 * children in that order and returns an instance only when all are present. Otherwise it throws a
 * NullPointerException naming the first one missing. The inflate overloads only create the tree,
 * optionally attach it, and delegate to bind.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProductItemSelectScheduleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView ivLabelChristmas;

  @NonNull
  public final ShapeableImageView ivLabelNewYear;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvSchedule;

  private ProductItemSelectScheduleBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeableImageView ivLabelChristmas,
      @NonNull ShapeableImageView ivLabelNewYear,
      @NonNull ImageView ivSelected,
      @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.ivLabelChristmas = ivLabelChristmas;
    this.ivLabelNewYear = ivLabelNewYear;
    this.ivSelected = ivSelected;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_select_schedule, parent, false);
    // Passing true for attachToParent needs a non-null parent, because addView is called on it.
    // The single-argument inflate always passes null with false, so it never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectScheduleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.ivLabelChristmas;
      // The result type is taken from the assignment, so a view of another class registered under
      // this id fails with ClassCastException here instead of yielding null.
      ShapeableImageView ivLabelChristmas = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelChristmas == null) {
        break missingId;
      }

      id = R.id.ivLabelNewYear;
      ShapeableImageView ivLabelNewYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelNewYear == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // The FrameLayout cast is checked at run time; by this point every child has been found, so
      // a wrong root type is the only failure left.
      return new ProductItemSelectScheduleBinding((FrameLayout) rootView, ivLabelChristmas,
          ivLabelNewYear, ivSelected, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

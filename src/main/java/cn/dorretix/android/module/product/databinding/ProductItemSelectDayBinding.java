/*
 * Gives typed access to the product_item_select_day layout, a ConstraintLayout root with a
 * FrameLayout, two ImageViews and three TextViews beneath it. inflate builds the layout and hands
 * its root to bind. bind looks up all six children by id in field order and builds an instance
 * only when every one is found; otherwise it throws, naming the first gap. The fields are final
 * and set once in the private constructor, so a holder always refers to the views it was bound
 * with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSelectDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActivity;

  @NonNull
  public final ImageView ivLabelChristmas;

  @NonNull
  public final ImageView ivLabelNewYear;

  @NonNull
  public final TextView tvDayOfMonth;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeekday;

  private ProductItemSelectDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActivity, @NonNull ImageView ivLabelChristmas,
      @NonNull ImageView ivLabelNewYear, @NonNull TextView tvDayOfMonth, @NonNull TextView tvToday,
      @NonNull TextView tvWeekday) {
    this.rootView = rootView;
    this.flActivity = flActivity;
    this.ivLabelChristmas = ivLabelChristmas;
    this.ivLabelNewYear = ivLabelNewYear;
    this.tvDayOfMonth = tvDayOfMonth;
    this.tvToday = tvToday;
    this.tvWeekday = tvWeekday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout parameters from it, yet false keeps the return
    // value as the root that bind expects. With attachToParent true, the parent must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.product_item_select_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectDayBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups share one exit. Whichever returns null first breaks out with id already set to
    // its own resource. So if only tvToday is missing, the message ends with its resource name and
    // tvWeekday is never searched.
    missingId: {
      id = R.id.flActivity;
      FrameLayout flActivity = ViewBindings.findChildViewById(rootView, id);
      if (flActivity == null) {
        break missingId;
      }

      id = R.id.ivLabelChristmas;
      ImageView ivLabelChristmas = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelChristmas == null) {
        break missingId;
      }

      id = R.id.ivLabelNewYear;
      ImageView ivLabelNewYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelNewYear == null) {
        break missingId;
      }

      id = R.id.tvDayOfMonth;
      TextView tvDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvDayOfMonth == null) {
        break missingId;
      }

      id = R.id.tvToday;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tvWeekday;
      TextView tvWeekday = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekday == null) {
        break missingId;
      }

      return new ProductItemSelectDayBinding((ConstraintLayout) rootView, flActivity,
          ivLabelChristmas, ivLabelNewYear, tvDayOfMonth, tvToday, tvWeekday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix to the name from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the product_item_select_date_day_of_month layout, a FrameLayout root over
 * an ImageView and two TextViews. Both inflate overloads create the layout and call bind on its
 * root. bind resolves the three children by id and returns them together, or throws with the
 * resource name of the first one it cannot find.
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

public final class ProductItemSelectDateDayOfMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvLabelFull;

  private ProductItemSelectDateDayOfMonthBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull TextView tvDay, @NonNull TextView tvLabelFull) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvDay = tvDay;
    this.tvLabelFull = tvLabelFull;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectDateDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectDateDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout parameters on the root
    // and returns the root, not the parent. Attachment happens below if requested.
    View root = inflater.inflate(R.layout.product_item_select_date_day_of_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectDateDayOfMonthBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared throw with id still
    // set. For instance, a missing tvDay stops the search there, before tvLabelFull is looked up.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvLabelFull;
      TextView tvLabelFull = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFull == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new ProductItemSelectDateDayOfMonthBinding((FrameLayout) rootView, ivBackground, tvDay,
          tvLabelFull);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

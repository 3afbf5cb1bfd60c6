/*
 * Binds the order_item_guess_u_like layout, which needs just one child, a SizeFitDraweeView, under
 * a ConstraintLayout root. With a single lookup, bind uses a plain if instead of a labeled block
 * and throws at once when the view is missing.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemGuessULikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView svView;

  private OrderItemGuessULikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView svView) {
    this.rootView = rootView;
    this.svView = svView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemGuessULikeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemGuessULikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_guess_u_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemGuessULikeBinding bind(@NonNull View rootView) {
    // The view must sit below the root, because the root itself is never matched by this lookup.
    int id = R.id.svView;
    SizeFitDraweeView svView = ViewBindings.findChildViewById(rootView, id);
    if (svView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new OrderItemGuessULikeBinding((ConstraintLayout) rootView, svView);
  }
}

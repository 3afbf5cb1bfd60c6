/*
 * Binds the product_item_load_footer_select_shop_time_shop layout, whose FrameLayout root is the
 * only view it exposes. There are no child fields, so bind just checks for null and casts.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.product.R;

public final class ProductItemLoadFooterSelectShopTimeShopBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Stores only the root, since the binding exposes no named children.
   */
  private ProductItemLoadFooterSelectShopTimeShopBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemLoadFooterSelectShopTimeShopBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLoadFooterSelectShopTimeShopBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the FrameLayout. attachToParent then adds it by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_load_footer_select_shop_time_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLoadFooterSelectShopTimeShopBinding bind(@NonNull View rootView) {
    // A null view is rejected here. A view that is not a FrameLayout is accepted by this check but
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProductItemLoadFooterSelectShopTimeShopBinding((FrameLayout) rootView);
  }
}

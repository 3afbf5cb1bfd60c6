/*
 * Binds the product_list_item_detail_content layout, whose whole tree is a single WrapDraweeView.
 * inflate passes the inflated root to bind, which wraps that one view without any child lookups.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductListItemDetailContentBinding implements ViewBinding {
  @NonNull
  private final WrapDraweeView rootView;

  @NonNull
  public final WrapDraweeView svProduct;

  private ProductListItemDetailContentBinding(@NonNull WrapDraweeView rootView,
      @NonNull WrapDraweeView svProduct) {
    this.rootView = rootView;
    this.svProduct = svProduct;
  }

  @Override
  @NonNull
  public WrapDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemDetailContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemDetailContentBinding bind(@NonNull View rootView) {
    // Explicit check, because this bind performs no lookup that would otherwise report a missing
    // root; the message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the content view, so svProduct and getRoot() return the same object. The
    // cast throws ClassCastException if the root is another view type.
    WrapDraweeView svProduct = (WrapDraweeView) rootView;

    return new ProductListItemDetailContentBinding((WrapDraweeView) rootView, svProduct);
  }
}

/*
 * Binds the product_item_service_brand layout, whose LinearLayout root holds an included tips
 * block and the svBrand WrapDraweeView. bind finds the tips block's root view and wraps it in a
 * ProductLayoutDetailChildTipsBinding. It stores that nested binding rather than the raw view, so
 * callers reach the block through brandTips.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemServiceBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProductLayoutDetailChildTipsBinding brandTips;

  @NonNull
  public final WrapDraweeView svBrand;

  private ProductItemServiceBrandBinding(@NonNull LinearLayout rootView,
      @NonNull ProductLayoutDetailChildTipsBinding brandTips, @NonNull WrapDraweeView svBrand) {
    this.rootView = rootView;
    this.brandTips = brandTips;
    this.svBrand = svBrand;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemServiceBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemServiceBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_service_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemServiceBrandBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.brandTips;
      // The tips block is looked up as a plain View because only its presence is checked here; it
      // is then handed to ProductLayoutDetailChildTipsBinding.bind.
      View brandTips = ViewBindings.findChildViewById(rootView, id);
      if (brandTips == null) {
        break missingId;
      }
      // The nested bind runs before svBrand is checked, so if svBrand is absent the nested binding
      // made here is dropped and the exception names svBrand.
      ProductLayoutDetailChildTipsBinding binding_brandTips = ProductLayoutDetailChildTipsBinding.bind(brandTips);

      id = R.id.svBrand;
      WrapDraweeView svBrand = ViewBindings.findChildViewById(rootView, id);
      if (svBrand == null) {
        break missingId;
      }

      // Only rootView is cast, to LinearLayout; the children already carry their target types from
      // the lookups and the nested bind.
      return new ProductItemServiceBrandBinding((LinearLayout) rootView, binding_brandTips, svBrand
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_item_service_img layout: a LinearLayout root with the rvService list and an
 * included tips block. bind checks rvService first, then finds the tips block and wraps it with
 * ProductLayoutDetailChildTipsBinding.bind, so serviceTips holds a nested binding instead of a
 * view. An absent rvService or tips root raises a NullPointerException naming that id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemServiceImgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final ProductLayoutDetailChildTipsBinding serviceTips;

  private ProductItemServiceImgBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvService,
      @NonNull ProductLayoutDetailChildTipsBinding serviceTips) {
    this.rootView = rootView;
    this.rvService = rvService;
    this.serviceTips = serviceTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemServiceImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemServiceImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_service_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemServiceImgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      id = R.id.serviceTips;
      // Here the tips block is checked last, unlike in the brand binding, so an absent rvService
      // is reported even when the tips block is also missing.
      View serviceTips = ViewBindings.findChildViewById(rootView, id);
      if (serviceTips == null) {
        break missingId;
      }
      ProductLayoutDetailChildTipsBinding binding_serviceTips = ProductLayoutDetailChildTipsBinding.bind(serviceTips);

      return new ProductItemServiceImgBinding((LinearLayout) rootView, rvService,
          binding_serviceTips);
    }
    // getResourceName turns the numeric id into its full resource name, so the message reads like
    // package:id/rvService rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

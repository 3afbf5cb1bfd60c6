/*
 * Binds the product_item_submit_order_success_wx_offical_qr_code layout, giving typed access to
 * its LinearLayout root and two buttons, btnAllProds and btnCheckOrders. Inflation feeds into
 * bind, which looks up the two buttons in a fixed order. It either builds the binding or throws,
 * naming the first missing ID. No listeners are set here; callers attach them through the public
 * fields.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * A view binding class for the item layout file
 * "product_item_submit_order_success_wx_offical_qr_code.xml".
 */
public final class ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAllProds;

  @NonNull
  public final Button btnCheckOrders;

  private ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnAllProds, @NonNull Button btnCheckOrders) {
    this.rootView = rootView;
    this.btnAllProds = btnAllProds;
    this.btnCheckOrders = btnCheckOrders;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and done separately below, so the returned view is the inflated root;
    // passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.product_item_submit_order_success_wx_offical_qr_code, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.btnAllProds;
      Button btnAllProds = ViewBindings.findChildViewById(rootView, id);
      if (btnAllProds == null) {
        break missingId;
      }

      // Reached only if btnAllProds was found; if both buttons are missing, only btnAllProds is
      // reported.
      id = R.id.btnCheckOrders;
      Button btnCheckOrders = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckOrders == null) {
        break missingId;
      }

      return new ProductItemSubmitOrderSuccessWxOfficalQrCodeBinding((LinearLayout) rootView,
          btnAllProds, btnCheckOrders);
    }
    // Turns the numeric ID into its resource name, such as package:id/btnCheckOrders, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

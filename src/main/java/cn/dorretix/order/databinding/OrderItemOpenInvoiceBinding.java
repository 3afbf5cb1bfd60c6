/*
 * Wraps the order_item_open_invoice layout, whose LinearLayout root is also its only bound view,
 * so bind does no child lookup at all.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderItemOpenInvoiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llInvoice;

  private OrderItemOpenInvoiceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llInvoice) {
    this.rootView = rootView;
    this.llInvoice = llInvoice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOpenInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent throws at addView below.
    View root = inflater.inflate(R.layout.order_item_open_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOpenInvoiceBinding bind(@NonNull View rootView) {
    // This is checked explicitly because no findViewById call on rootView comes first that would
    // fail when it is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llInvoice is the root itself, so llInvoice and getRoot() return the same object; a root of
    // any other class fails this cast with a ClassCastException.
    LinearLayout llInvoice = (LinearLayout) rootView;

    return new OrderItemOpenInvoiceBinding((LinearLayout) rootView, llInvoice);
  }
}

/*
 * Wraps the order_item_invoice layout, exposing one ImageView and the ConstraintLayout root under
 * the extra name rlInvoice. bind checks the single child and throws, naming it, if it is absent.
 * Otherwise it returns an instance with both fields set.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemInvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInvoice;

  /**
   * Same object as the result of getRoot; it is taken from the root, not looked up.
   */
  @NonNull
  public final ConstraintLayout rlInvoice;

  private OrderItemInvoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivInvoice,
      @NonNull ConstraintLayout rlInvoice) {
    this.rootView = rootView;
    this.ivInvoice = ivInvoice;
    this.rlInvoice = rlInvoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the item root. Attaching, if asked for, is done
    // afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_item_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemInvoiceBinding bind(@NonNull View rootView) {
    int id = R.id.ivInvoice;
    ImageView ivInvoice = ViewBindings.findChildViewById(rootView, id);
    if (ivInvoice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Aliases the root because child lookups skip it. A root of another class throws
    // ClassCastException here.
    ConstraintLayout rlInvoice = (ConstraintLayout) rootView;

    return new OrderItemInvoiceBinding((ConstraintLayout) rootView, ivInvoice, rlInvoice);
  }
}

/*
 * Gives typed access to the list and toolbar of the order_retail_refund_list layout, whose root
 * must be a LinearLayout. Either inflate method ends in bind, which resolves both children and
 * wraps the toolbar in its own binding before building the instance.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

public final class OrderRetailRefundListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRefundRetail;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private OrderRetailRefundListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRefundRetail, @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.rvRefundRetail = rvRefundRetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRetailRefundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRetailRefundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by addView so that bind receives the root itself rather than the parent.
    View root = inflater.inflate(R.layout.order_retail_refund_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRetailRefundListBinding bind(@NonNull View rootView) {
    int id;
    // The list is checked before the toolbar, so if both are missing the exception names
    // rvRefundRetail.
    missingId: {
      id = R.id.rvRefundRetail;
      RecyclerView rvRefundRetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRefundRetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      return new OrderRetailRefundListBinding((LinearLayout) rootView, rvRefundRetail,
          binding_toolbar);
    }
    // id holds whichever lookup failed, and it is turned here into a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

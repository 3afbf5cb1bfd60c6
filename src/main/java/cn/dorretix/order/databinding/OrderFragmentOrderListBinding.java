/*
 * Binds the order-list fragment layout, whose root is a SwipeRefreshLayout holding a RecyclerView
 * of orders and an included empty-state layout. inflate loads R.layout.order_fragment_order_list
 * and passes it to bind, which finds the empty include and rvOrders by ID. The include is wrapped
 * in its own BaseLayoutEmptyBinding, and the root is reused as the refresh field, so refresh and
 * getRoot() return the same view.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.databinding.BaseLayoutEmptyBinding;
import cn.dorretix.order.R;

public final class OrderFragmentOrderListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  /**
   * A nested binding rather than a View: the include's children are reached through this object's
   * fields, and its root is the view found under R.id.empty.
   */
  @NonNull
  public final BaseLayoutEmptyBinding empty;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvOrders;

  private OrderFragmentOrderListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull BaseLayoutEmptyBinding empty, @NonNull SwipeRefreshLayout refresh,
      @NonNull RecyclerView rvOrders) {
    this.rootView = rootView;
    this.empty = empty;
    this.refresh = refresh;
    this.rvOrders = rvOrders;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderFragmentOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_fragment_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderFragmentOrderListBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.empty;
      View empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }
      // The found view goes to the included layout's own bind, which resolves that layout's
      // children; this happens before rvOrders is looked up.
      BaseLayoutEmptyBinding binding_empty = BaseLayoutEmptyBinding.bind(empty);

      // No lookup for refresh: the root itself is the SwipeRefreshLayout, and a root of any other
      // type fails this cast with ClassCastException.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.rvOrders;
      RecyclerView rvOrders = rootView.findViewById(id);
      if (rvOrders == null) {
        break missingId;
      }

      // Only two IDs are checked, empty and rvOrders; refresh comes from the root without a check.
      return new OrderFragmentOrderListBinding((SwipeRefreshLayout) rootView, binding_empty,
          refresh, rvOrders);
    }
    // id holds whichever of the two lookups failed, and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

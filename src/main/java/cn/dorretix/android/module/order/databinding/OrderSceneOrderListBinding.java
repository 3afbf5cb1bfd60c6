/*
 * Binds the order_scene_order_list layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView and a StateView. inflate builds the layout and passes its root to bind. bind looks
 * up the two children by id and builds a binding of final fields when both exist; otherwise it
 * throws naming the first absent id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.order.R;

public final class OrderSceneOrderListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * This is the same object that getRoot returns, since bind takes it from rootView rather than by
   * an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final StateView state;

  private OrderSceneOrderListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView recycler, @NonNull SwipeRefreshLayout refresh,
      @NonNull StateView state) {
    this.rootView = rootView;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderSceneOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderSceneOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_scene_order_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderSceneOrderListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No lookup is made for refresh, so id is left unchanged. The cast throws ClassCastException
      // if the root is not a SwipeRefreshLayout, and it does so before state is searched.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      return new OrderSceneOrderListBinding((SwipeRefreshLayout) rootView, recycler, refresh,
          state);
    }
    // When both children are missing the message names recycler, because recycler is searched
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps product_layout_product_buyer_show, whose SwipeRefreshLayout root holds an ImageView, a
 * RecyclerView and a StateView. The inflate overloads lead to bind, which resolves those three
 * children by id in a fixed order and throws on the first one that is missing. The refresh field
 * is not looked up by id: it is the root itself, so refresh and getRoot() return the same object.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.module.product.R;

public final class ProductLayoutProductBuyerShowBinding implements ViewBinding {
  private final SwipeRefreshLayout rootView;

  public final ImageView ivBackToTop;

  public final RecyclerView recycler;

  /**
   * The same instance as rootView; bind sets it from the root rather than from an id lookup.
   */
  public final SwipeRefreshLayout refresh;

  public final StateView state;

  private ProductLayoutProductBuyerShowBinding(SwipeRefreshLayout rootView, ImageView ivBackToTop,
      RecyclerView recycler, SwipeRefreshLayout refresh, StateView state) {
    this.rootView = rootView;
    this.ivBackToTop = ivBackToTop;
    this.recycler = recycler;
    this.refresh = refresh;
    this.state = state;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static ProductLayoutProductBuyerShowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutProductBuyerShowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attaching is left to the check below;
    // passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_layout_product_buyer_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutProductBuyerShowBinding bind(View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.ivBackToTop;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // No id check applies to this step, because refresh is the root itself, so it can never
      // trigger the missing-view error. A root that is not a SwipeRefreshLayout throws
      // ClassCastException here instead.
      SwipeRefreshLayout refresh = (SwipeRefreshLayout) rootView;

      id = R.id.state;
      StateView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as refresh, so both fields hold the
      // same object.
      return new ProductLayoutProductBuyerShowBinding((SwipeRefreshLayout) rootView, ivBackToTop,
          recycler, refresh, state);
    }
    // If ivBackToTop and state are both missing, only ivBackToTop is named, because the checks
    // stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps product_layout_product_service: a ConstraintLayout root holding an ImageView and a
 * RecyclerView found by id. The inflate overloads hand the inflated root to bind. bind checks
 * ivBackToTop first and rvService second, then builds the holder, or it throws naming the first id
 * that is missing.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductLayoutProductServiceBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBackToTop;

  public final RecyclerView rvService;

  private ProductLayoutProductServiceBinding(ConstraintLayout rootView, ImageView ivBackToTop,
      RecyclerView rvService) {
    this.rootView = rootView;
    this.ivBackToTop = ivBackToTop;
    this.rvService = rvService;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are ignored and attaching is left to the
   * caller.
   */
  public static ProductLayoutProductServiceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutProductServiceBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false here; the check below attaches instead, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_layout_product_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutProductServiceBinding bind(View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      id = R.id.ivBackToTop;
      ImageView ivBackToTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackToTop == null) {
        break missingId;
      }

      id = R.id.rvService;
      RecyclerView rvService = ViewBindings.findChildViewById(rootView, id);
      if (rvService == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root type throws ClassCastException
      // rather than the missing-view error.
      return new ProductLayoutProductServiceBinding((ConstraintLayout) rootView, ivBackToTop,
          rvService);
    }
    // If both children are missing, the message names ivBackToTop, because its lookup runs first
    // and breaks out before rvService is tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

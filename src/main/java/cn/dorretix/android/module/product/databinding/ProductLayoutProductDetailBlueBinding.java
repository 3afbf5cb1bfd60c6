/*
 * Wraps product_layout_product_detail_blue: a ConstraintLayout root holding an ImageView and two
 * RecyclerViews. Both inflate overloads inflate that layout and hand the root to bind, which finds
 * each child by id in a fixed order. bind then returns a holder whose public fields are all
 * non-null, or it throws naming the first id that is absent.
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

public final class ProductLayoutProductDetailBlueBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBackToTop;

  public final RecyclerView recycler;

  public final RecyclerView rvImgNav;

  /**
   * recycler and rvImgNav share a type, so swapping those two arguments would still compile while
   * binding each field to the other list.
   */
  private ProductLayoutProductDetailBlueBinding(ConstraintLayout rootView, ImageView ivBackToTop,
      RecyclerView recycler, RecyclerView rvImgNav) {
    this.rootView = rootView;
    this.ivBackToTop = ivBackToTop;
    this.recycler = recycler;
    this.rvImgNav = rvImgNav;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes from the XML are dropped and the
   * caller must attach the root itself.
   */
  public static ProductLayoutProductDetailBlueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutProductDetailBlueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false in this call, and attaching is done by the check below;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_layout_product_detail_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutProductDetailBlueBinding bind(View rootView) {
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

      id = R.id.rvImgNav;
      RecyclerView rvImgNav = ViewBindings.findChildViewById(rootView, id);
      if (rvImgNav == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, or a ClassCastException is
      // thrown.
      return new ProductLayoutProductDetailBlueBinding((ConstraintLayout) rootView, ivBackToTop,
          recycler, rvImgNav);
    }
    // Only the first missing id is reported; with both RecyclerViews absent, the message names
    // recycler, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

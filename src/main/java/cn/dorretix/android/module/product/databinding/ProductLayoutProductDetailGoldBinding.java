/*
 * Wraps product_layout_product_detail_gold: a ConstraintLayout root holding an ImageView and two
 * RecyclerViews, with the same ids as the blue detail layout. The inflate overloads funnel into
 * bind, which resolves ivBackToTop, recycler and rvImgNav in that order. bind builds the holder
 * only when all three are found and otherwise throws, naming the first missing id.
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

public final class ProductLayoutProductDetailGoldBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivBackToTop;

  public final RecyclerView recycler;

  public final RecyclerView rvImgNav;

  /**
   * recycler and rvImgNav have the same type, so swapping these arguments compiles silently but
   * binds each field to the wrong list.
   */
  private ProductLayoutProductDetailGoldBinding(ConstraintLayout rootView, ImageView ivBackToTop,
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
   * With no parent, layout_ attributes on the root are not applied, and the caller attaches the
   * returned root.
   */
  public static ProductLayoutProductDetailGoldBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutProductDetailGoldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params only; attaching happens below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_layout_product_detail_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutProductDetailGoldBinding bind(View rootView) {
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

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ProductLayoutProductDetailGoldBinding((ConstraintLayout) rootView, ivBackToTop,
          recycler, rvImgNav);
    }
    // The error names only the first id that failed, in package:id/entry form, for example
    // id/rvImgNav when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

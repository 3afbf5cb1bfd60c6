/*
 * Binds the product_list_item_detail_banner layout: a ConstraintLayout root with a placeholder
 * ImageView and a WrapDraweeView. inflate creates the tree and hands it to bind. bind checks both
 * children before building the object, so every field is set once it exists.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductListItemDetailBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlaceHolder;

  @NonNull
  public final WrapDraweeView svProduct;

  private ProductListItemDetailBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlaceHolder, @NonNull WrapDraweeView svProduct) {
    this.rootView = rootView;
    this.ivPlaceHolder = ivPlaceHolder;
    this.svProduct = svProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemDetailBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get matching layout params; the view is added to parent
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.product_list_item_detail_banner, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemDetailBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with its id when one is missing.
    int id;
    // A failed lookup jumps past the return to the error code, carrying the failing id in the id
    // variable.
    missingId: {
      id = R.id.ivPlaceHolder;
      ImageView ivPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceHolder == null) {
        break missingId;
      }

      id = R.id.svProduct;
      // The lookup is typed to WrapDraweeView, so the view with this id must be that class or a
      // subclass, or the assignment fails with ClassCastException.
      WrapDraweeView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed; a root that is not a ConstraintLayout
      // fails here.
      return new ProductListItemDetailBannerBinding((ConstraintLayout) rootView, ivPlaceHolder,
          svProduct);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view,
    // for example the name of R.id.svProduct when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

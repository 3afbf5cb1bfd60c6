/*
 * Wraps the product_item_all_prod_prod layout, whose root is itself the SizeFitDraweeView, so no
 * child lookup is needed. rootView and ivCover refer to the same object, and getRoot returns that
 * view.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemAllProdProdBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  @NonNull
  public final SizeFitDraweeView ivCover;

  private ProductItemAllProdProdBinding(@NonNull SizeFitDraweeView rootView,
      @NonNull SizeFitDraweeView ivCover) {
    this.rootView = rootView;
    this.ivCover = ivCover;
  }

  @Override
  @NonNull
  public SizeFitDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemAllProdProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemAllProdProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_all_prod_prod, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemAllProdProdBinding bind(@NonNull View rootView) {
    // Without this check, a null would pass both casts and build an instance holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type.
    SizeFitDraweeView ivCover = (SizeFitDraweeView) rootView;

    return new ProductItemAllProdProdBinding((SizeFitDraweeView) rootView, ivCover);
  }
}

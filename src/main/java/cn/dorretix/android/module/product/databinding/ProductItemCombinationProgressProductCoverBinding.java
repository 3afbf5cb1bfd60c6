/*
 * Binds the product_item_combination_progress_product_cover layout, whose root view is itself the
 * SizeFitDraweeView cover. There is no child to search for, so bind only casts the given view and
 * stores the same object in both rootView and cover.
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

public final class ProductItemCombinationProgressProductCoverBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  /**
   * The same instance as rootView, exposed under its own name so callers can treat it as the cover
   * image.
   */
  @NonNull
  public final SizeFitDraweeView cover;

  private ProductItemCombinationProgressProductCoverBinding(@NonNull SizeFitDraweeView rootView,
      @NonNull SizeFitDraweeView cover) {
    this.rootView = rootView;
    this.cover = cover;
  }

  @Override
  @NonNull
  public SizeFitDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCombinationProgressProductCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCombinationProgressProductCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the SizeFitDraweeView itself. Attaching to a parent is done
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_combination_progress_product_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCombinationProgressProductCoverBinding bind(@NonNull View rootView) {
    // No id lookup follows, so this check is the only guard. A null view fails here with
    // "rootView" rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a SizeFitDraweeView, for example if
    // bind is called on some other layout's root.
    SizeFitDraweeView cover = (SizeFitDraweeView) rootView;
    return new ProductItemCombinationProgressProductCoverBinding((SizeFitDraweeView) rootView, cover);
  }
}

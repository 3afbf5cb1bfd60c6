/*
 * Wraps the product_item_submit_order_success_recommed_content layout, whose root is itself a
 * single SizeFitDraweeView. bind therefore does no child lookups, and both getRoot and the iv
 * field refer to that one view.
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

/**
 * A view binding class for the item layout file
 * "product_item_submit_order_success_recommed_content.xml".
 */
public final class ProductItemSubmitOrderSuccessRecommedContentBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  /**
   * The same object as rootView, made public so callers can load content into it directly.
   */
  @NonNull
  public final SizeFitDraweeView iv;

  private ProductItemSubmitOrderSuccessRecommedContentBinding(@NonNull SizeFitDraweeView rootView,
      @NonNull SizeFitDraweeView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public SizeFitDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessRecommedContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessRecommedContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the root gets layout params from the parent and
    // the inflated view, not the parent, is returned.
    View root = inflater.inflate(R.layout.product_item_submit_order_success_recommed_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessRecommedContentBinding bind(@NonNull View rootView) {
    // Explicit check despite the annotation: casting null would succeed silently and leave both
    // fields null, so a null root fails here with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a SizeFitDraweeView.
    SizeFitDraweeView iv = (SizeFitDraweeView) rootView;

    return new ProductItemSubmitOrderSuccessRecommedContentBinding((SizeFitDraweeView) rootView, iv);
  }
}

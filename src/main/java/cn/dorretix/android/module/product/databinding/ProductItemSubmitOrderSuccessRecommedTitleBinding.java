/*
 * Wraps the product_item_submit_order_success_recommed_title layout, which exposes no child views;
 * the binding holds only the LinearLayout root, and bind does a null check and a cast before
 * constructing it.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.product.R;

/**
 * A view binding class for the item layout file
 * "product_item_submit_order_success_recommed_title.xml".
 */
public final class ProductItemSubmitOrderSuccessRecommedTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private; the only way in is bind, which has already rejected null.
   */
  private ProductItemSubmitOrderSuccessRecommedTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessRecommedTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessRecommedTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the layout params, while attaching is done by hand below so the inflated
    // view itself is returned.
    View root = inflater.inflate(R.layout.product_item_submit_order_success_recommed_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessRecommedTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null does not throw, and
    // getRoot would return null despite its annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ProductItemSubmitOrderSuccessRecommedTitleBinding((LinearLayout) rootView);
  }
}

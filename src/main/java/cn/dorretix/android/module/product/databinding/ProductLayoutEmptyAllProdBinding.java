/*
 * Wraps the product_layout_empty_all_prod layout, whose whole content is a single LottieEmptyView
 * root. There are no child fields, so the binding only carries that root back to callers through
 * getRoot.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.product.R;

/**
 * A view binding class for the layout file "product_layout_empty_all_prod.xml".
 */
public final class ProductLayoutEmptyAllProdBinding implements ViewBinding {
  @NonNull
  private final LottieEmptyView rootView;

  private ProductLayoutEmptyAllProdBinding(@NonNull LottieEmptyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutEmptyAllProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutEmptyAllProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params; attaching happens separately so this
    // returns the LottieEmptyView itself.
    View root = inflater.inflate(R.layout.product_layout_empty_all_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutEmptyAllProdBinding bind(@NonNull View rootView) {
    // Rejects null explicitly, since casting null would not throw and getRoot would then return
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LottieEmptyView.
    return new ProductLayoutEmptyAllProdBinding((LottieEmptyView) rootView);
  }
}

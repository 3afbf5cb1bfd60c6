/*
 * Binds the product_view_empty_buy_share layout, holding only its root NestedScrollView; no child
 * views are looked up, so bind cannot fail on a missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.product.R;

public final class ProductViewEmptyBuyShareBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  private ProductViewEmptyBuyShareBinding(@NonNull NestedScrollView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductViewEmptyBuyShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductViewEmptyBuyShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_view_empty_buy_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductViewEmptyBuyShareBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is on rootView itself; a null throws
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a NestedScrollView throws ClassCastException here.
    return new ProductViewEmptyBuyShareBinding((NestedScrollView) rootView);
  }
}

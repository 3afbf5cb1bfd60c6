/*
 * Wraps the store_item_product_of_store_header layout and exposes its FrameLayout root, with no
 * child fields. inflate builds the view and delegates to bind, which checks for null and casts, so
 * callers get the same result from inflating here or binding an existing view.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.store.R;

public final class StoreItemProductOfStoreHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private StoreItemProductOfStoreHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductOfStoreHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductOfStoreHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to compute layout params; attaching happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.store_item_product_of_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductOfStoreHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the header layout's top element to be a FrameLayout.
    return new StoreItemProductOfStoreHeaderBinding((FrameLayout) rootView);
  }
}

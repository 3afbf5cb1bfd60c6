/*
 * Wraps the store_item_select_city_hot_item layout, a lone TextView that is both the root and the
 * only bound view, exposed through getRoot. inflate creates it and defers to bind, which rejects
 * null and casts.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.store.R;

public final class StoreItemSelectCityHotItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private StoreItemSelectCityHotItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemSelectCityHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemSelectCityHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params regardless; addView below needs it non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.store_item_select_city_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemSelectCityHotItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new StoreItemSelectCityHotItemBinding((TextView) rootView);
  }
}

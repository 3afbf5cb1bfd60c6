/*
 * Wraps the store_item_can_shoot_city_tip layout, rooted at a LinearLayout, and exposes only that
 * root because no child views are bound. inflate creates the tree and delegates to bind, which
 * rejects a null root and casts it.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.store.R;

public final class StoreItemCanShootCityTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StoreItemCanShootCityTipBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemCanShootCityTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemCanShootCityTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from it without attaching; attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.store_item_can_shoot_city_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemCanShootCityTipBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new StoreItemCanShootCityTipBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the home_item_block_hot_prods layout, whose root is a FlexboxLayout from the Google
 * flexbox library. bind checks for null, casts once and stores that one view as both the root and
 * flex, so there is no child id to look up. The inflate overloads inflate without attaching and
 * bind the result.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.home.R;

import com.google.android.flexbox.FlexboxLayout;

public final class HomeItemBlockHotProdsBinding implements ViewBinding {
  @NonNull
  private final FlexboxLayout rootView;

  /**
   * This is the same object as the root, so children added through it are added to the root.
   */
  @NonNull
  public final FlexboxLayout flex;

  private HomeItemBlockHotProdsBinding(@NonNull FlexboxLayout rootView,
      @NonNull FlexboxLayout flex) {
    this.rootView = rootView;
    this.flex = flex;
  }

  @Override
  @NonNull
  public FlexboxLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBlockHotProdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBlockHotProdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the FlexboxLayout root as the returned view; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_item_block_hot_prods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBlockHotProdsBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FlexboxLayout view = (FlexboxLayout) rootView;
    return new HomeItemBlockHotProdsBinding((FlexboxLayout) rootView, view);
  }
}

/*
 * Wraps the indicator item layout, whose root view is itself the indicator. So bind needs no child
 * lookup and stores the same view as both the root and the indicator field.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.community.R;

public final class CommunityItemHimoItemIndicatorBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View indicator;

  private CommunityItemHimoItemIndicatorBinding(@NonNull View rootView,
      @NonNull View indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemHimoItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates standalone with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemHimoItemIndicatorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_himo_item_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemHimoItemIndicatorBinding bind(@NonNull View rootView) {
    // The parameter is annotated NonNull, but this runtime check still rejects a null root with a
    // NullPointerException whose message is the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // Passing rootView twice makes getRoot and indicator return the same object.
    return new CommunityItemHimoItemIndicatorBinding(rootView, rootView);
  }
}

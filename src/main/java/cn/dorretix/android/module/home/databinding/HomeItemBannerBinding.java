/*
 * Binds the home_item_banner layout, whose root is itself a SizeFitDraweeView. bind only
 * null-checks and casts the view, then stores the same object as both the root and ivHeaderBanner,
 * so there is no child lookup that can fail.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemBannerBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  /**
   * This is the same object getRoot returns, not a separate child.
   */
  @NonNull
  public final SizeFitDraweeView ivHeaderBanner;

  private HomeItemBannerBinding(@NonNull SizeFitDraweeView rootView,
      @NonNull SizeFitDraweeView ivHeaderBanner) {
    this.rootView = rootView;
    this.ivHeaderBanner = ivHeaderBanner;
  }

  @Override
  @NonNull
  public SizeFitDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_banner, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemBannerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a SizeFitDraweeView throws ClassCastException at this cast, before any
    // binding is made.
    SizeFitDraweeView view = (SizeFitDraweeView) rootView;
    return new HomeItemBannerBinding((SizeFitDraweeView) rootView, view);
  }
}

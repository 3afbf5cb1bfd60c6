/*
 * Exposes the home_item_header_banner layout, whose root is a single SizeFitDraweeView. bind
 * null-checks the view, casts it and stores that one object as both the root and ivHeaderBanner,
 * so no child lookup can fail. The inflate overloads inflate unattached, optionally add the root
 * to a parent and bind it.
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

public final class HomeItemHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  /**
   * This refers to the root itself rather than a child view.
   */
  @NonNull
  public final SizeFitDraweeView ivHeaderBanner;

  private HomeItemHeaderBannerBinding(@NonNull SizeFitDraweeView rootView,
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
  public static HomeItemHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemHeaderBannerBinding bind(@NonNull View rootView) {
    // Annotations are not checked at runtime, so this explicit test turns a null argument into a
    // NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SizeFitDraweeView view = (SizeFitDraweeView) rootView;
    return new HomeItemHeaderBannerBinding((SizeFitDraweeView) rootView, view);
  }
}

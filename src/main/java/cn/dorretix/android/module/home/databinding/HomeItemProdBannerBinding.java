/*
 * Wraps the home_item_prod_banner layout, whose root is itself the banner image, so bind needs no
 * child lookups. inflate inflates the layout, optionally attaches it, and passes the root to bind.
 * bind casts the root and stores the same object twice: as the root and as ivHeaderBanner.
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

public final class HomeItemProdBannerBinding implements ViewBinding {
  @NonNull
  private final SizeFitDraweeView rootView;

  @NonNull
  public final SizeFitDraweeView ivHeaderBanner;

  private HomeItemProdBannerBinding(@NonNull SizeFitDraweeView rootView,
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
  public static HomeItemProdBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemProdBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_prod_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemProdBannerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the casts below, since casting null never throws,
    // and yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    SizeFitDraweeView ivHeaderBanner = (SizeFitDraweeView) rootView;

    return new HomeItemProdBannerBinding((SizeFitDraweeView) rootView, ivHeaderBanner);
  }
}

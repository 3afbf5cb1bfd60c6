/*
 * Wraps the detail header banner layout, whose FrameLayout root holds one sized drawee view.
 * inflate builds the layout and passes it to bind, which finds the banner view and fails with a
 * named NullPointerException if it is absent.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemDetailHeadBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SizeFitDraweeView sdvHeaderBanner;

  private CommunityItemDetailHeadBannerBinding(@NonNull FrameLayout rootView,
      @NonNull SizeFitDraweeView sdvHeaderBanner) {
    this.rootView = rootView;
    this.sdvHeaderBanner = sdvHeaderBanner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemDetailHeadBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated standalone without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemDetailHeadBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView below rather than by the inflater, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_detail_head_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemDetailHeadBannerBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block, and the missing case throws directly with the
    // resource name of this id.
    int id = R.id.sdv_header_banner;
    SizeFitDraweeView sdvHeaderBanner = ViewBindings.findChildViewById(rootView, id);
    if (sdvHeaderBanner == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The root must be a FrameLayout, or this cast throws a ClassCastException.
    return new CommunityItemDetailHeadBannerBinding((FrameLayout) rootView, sdvHeaderBanner);
  }
}

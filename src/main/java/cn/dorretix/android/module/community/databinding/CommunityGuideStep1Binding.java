/*
 * Wraps only the root of the first guide page. Its layout exposes no child views by id, so bind
 * just checks the root and casts it.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.community.R;

/**
 * Binds community_guide_step1: the first page of the community guide.
 */
public final class CommunityGuideStep1Binding implements ViewBinding {
  /**
   * Must be a FrameLayout, because bind casts to one.
   */
  @NonNull
  private final FrameLayout rootView;

  private CommunityGuideStep1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityGuideStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGuideStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, even though attaching happens separately
    // below.
    View root = inflater.inflate(R.layout.community_guide_step1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGuideStep1Binding bind(@NonNull View rootView) {
    // Guards Java callers that pass null despite @NonNull; the message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Any other root type throws ClassCastException.
    return new CommunityGuideStep1Binding((FrameLayout) rootView);
  }
}

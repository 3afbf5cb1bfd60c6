/*
 * Gives the second guide page's root and its step image. bind looks the image up by id and throws
 * if it is missing, so inflate never returns a partly bound page.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

/**
 * Binds community_guide_step2: the guide page pointing at the tabs.
 */
public final class CommunityGuideStep2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null once constructed, since bind rejects a layout without R.id.step.
   */
  @NonNull
  public final ImageView step;

  private CommunityGuideStep2Binding(@NonNull FrameLayout rootView, @NonNull ImageView step) {
    this.rootView = rootView;
    this.step = step;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityGuideStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, nothing added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGuideStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_guide_step2, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGuideStep2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.step;
      // Searched among the root's descendants only.
      ImageView step = ViewBindings.findChildViewById(rootView, id);
      if (step == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so the layout's root must be one.
      return new CommunityGuideStep2Binding((FrameLayout) rootView, step);
    }
    // Builds the message from the resource name, e.g. package:id/step.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

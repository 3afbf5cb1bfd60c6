/*
 * Binds the fourth guide page and exposes its root and guide image. Both inflate overloads end in
 * bind, which resolves the image by id or throws naming the missing resource.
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
 * Binds community_guide_step4: the guide page pointing at publish.
 */
public final class CommunityGuideStep4Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same id as in step three, looked up in this page's own layout.
   */
  @NonNull
  public final ImageView ivGuide;

  private CommunityGuideStep4Binding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityGuideStep4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes have no parent to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityGuideStep4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_guide_step4, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the returned view as the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityGuideStep4Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets one throw site serve every missing view.
    missingId: {
      id = R.id.iv_guide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      return new CommunityGuideStep4Binding((FrameLayout) rootView, ivGuide);
    }
    // id still names the view that wasn't found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

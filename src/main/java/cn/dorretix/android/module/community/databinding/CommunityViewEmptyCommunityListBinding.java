/*
 * Wraps the community_view_empty_community_list layout, whose root is a LinearLayout with no bound
 * children, so the holder exposes only that root.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.community.R;

public final class CommunityViewEmptyCommunityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CommunityViewEmptyCommunityListBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityViewEmptyCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityViewEmptyCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root itself comes back. attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.community_view_empty_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityViewEmptyCommunityListBinding bind(@NonNull View rootView) {
    // With no child lookups this check is the only guard. The cast below lets null through, so
    // without the check a binding with a null root could be built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CommunityViewEmptyCommunityListBinding((LinearLayout) rootView);
  }
}

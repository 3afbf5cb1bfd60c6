/*
 * Wraps the community_view_empty_search layout, a LinearLayout root that is also exposed as
 * llDefaultPage. bind therefore needs no child lookups and fails only on a null root or a root of
 * the wrong type.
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

public final class CommunityViewEmptySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view, not a separate child.
   */
  @NonNull
  public final LinearLayout llDefaultPage;

  private CommunityViewEmptySearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDefaultPage) {
    this.rootView = rootView;
    this.llDefaultPage = llDefaultPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityViewEmptySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned, then attaches it only when asked.
    View root = inflater.inflate(R.layout.community_view_empty_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityViewEmptySearchBinding bind(@NonNull View rootView) {
    // Casting null would not throw, so this explicit check is what keeps getRoot and llDefaultPage
    // non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    LinearLayout llDefaultPage = (LinearLayout) rootView;

    return new CommunityViewEmptySearchBinding((LinearLayout) rootView, llDefaultPage);
  }
}

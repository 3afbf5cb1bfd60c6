/*
 * Wraps the add-photo tile's root. The layout exposes no child views by id, so bind only checks
 * the root for null and casts it to FrameLayout.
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
 * Binds community_item_add_photo: the tile that adds a photo.
 */
public final class CommunityItemAddPhotoBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers reach the tile only through it.
   */
  @NonNull
  private final FrameLayout rootView;

  private CommunityItemAddPhotoBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemAddPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is attached below only when requested.
    View root = inflater.inflate(R.layout.community_item_add_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemAddPhotoBinding bind(@NonNull View rootView) {
    // Explicit check for Java callers that ignore @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root isn't a FrameLayout.
    return new CommunityItemAddPhotoBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the image item layout, a FrameLayout that holds a single drawee view. inflate builds the
 * layout and hands it to bind. bind returns the holder or throws a NullPointerException naming the
 * missing image id.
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

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemHimoItemImgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapDraweeView ivImg;

  private CommunityItemHimoItemImgBinding(@NonNull FrameLayout rootView,
      @NonNull WrapDraweeView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemHimoItemImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemHimoItemImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens through the addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.community_item_himo_item_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemHimoItemImgBinding bind(@NonNull View rootView) {
    // With one child the lookup fails straight into the throw, with no labeled block needed.
    int id = R.id.ivImg;
    WrapDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
    if (ivImg == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // A root that is not a FrameLayout makes this cast throw a ClassCastException.
    return new CommunityItemHimoItemImgBinding((FrameLayout) rootView, ivImg);
  }
}

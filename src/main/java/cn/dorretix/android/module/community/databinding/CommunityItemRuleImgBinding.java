/*
 * Wraps the rule image layout, whose root view is itself the ImageView. getRoot and ivRuleImg
 * therefore return the same object. inflate creates the view and hands it to bind, which only
 * checks and casts it and searches for no children.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.community.R;

public final class CommunityItemRuleImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivRuleImg;

  private CommunityItemRuleImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView ivRuleImg) {
    this.rootView = rootView;
    this.ivRuleImg = ivRuleImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemRuleImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemRuleImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.community_item_rule_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemRuleImgBinding bind(@NonNull View rootView) {
    // A null root is the only failure case here; with no child lookups there is no missing-id
    // message to build.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is applied to the root itself, so a layout whose root is not an ImageView throws
    // ClassCastException at this point.
    ImageView ivRuleImg = (ImageView) rootView;

    return new CommunityItemRuleImgBinding((ImageView) rootView, ivRuleImg);
  }
}

/*
 * Wraps the community tag item layout and gives typed access to its tag image and tag name text.
 * Both inflate methods pass the root to bind, which requires both children and a ConstraintLayout
 * root. bind throws a NullPointerException that names the first child it cannot find.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemCommunityTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivTag;

  @NonNull
  public final TextView tvTagName;

  private CommunityItemCommunityTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView ivTag, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.ivTag = ivTag;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemCommunityTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommunityTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent helps build layout params but is never attached by the inflater; the explicit
    // addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.community_item_community_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommunityTagBinding bind(@NonNull View rootView) {
    int id;
    // ivTag is looked up before tvTagName, so if both are absent only ivTag is named in the
    // exception.
    missingId: {
      id = R.id.ivTag;
      SizeFitDraweeView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.tvTagName;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the inflated root is not a ConstraintLayout.
      return new CommunityItemCommunityTagBinding((ConstraintLayout) rootView, ivTag, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the photo preview item layout, with a delete icon and a sized drawee photo inside a
 * ConstraintLayout root. Both inflate methods hand the root to bind, which requires both children.
 * bind throws a NullPointerException naming the first missing id.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemOrderPhotoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final SizeFitDraweeView ivPhoto;

  private CommunityItemOrderPhotoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull SizeFitDraweeView ivPhoto) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemOrderPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemOrderPhotoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only shapes layout params, and the explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.community_item_order_photo_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemOrderPhotoPreviewBinding bind(@NonNull View rootView) {
    int id;
    // ivDelete is looked up first, so if both children are missing the message names ivDelete and
    // ivPhoto is never searched.
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      SizeFitDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws a ClassCastException
      // here.
      return new CommunityItemOrderPhotoPreviewBinding((ConstraintLayout) rootView, ivDelete,
          ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

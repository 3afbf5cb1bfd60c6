/*
 * Wraps the inflated sample-photo item layout, whose root is a FrameLayout holding one
 * SimpleDraweeView with id ivPhoto. Both inflate overloads lead into bind, which looks that child
 * up and either builds the holder or throws an exception naming the missing id.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.dorretix.android.module.mine.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of R.layout.mine_item_appeal_sample_photo; bind() looks each one up once.
 */
public final class MineItemAppealSamplePhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  private MineItemAppealSamplePhotoBinding(@NonNull FrameLayout rootView, @NonNull SimpleDraweeView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent, so nothing is attached and the root's layout params
   * come from no container.
   */
  @NonNull
  public static MineItemAppealSamplePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAppealSamplePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind receives the layout's own root rather
    // than the parent. The add, when asked for, happens separately just after.
    View root = inflater.inflate(R.layout.mine_item_appeal_sample_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAppealSamplePhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one shared exit, and id still holds the id that
    // was not found.
    missingId: {
      id = R.id.ivPhoto;
      SimpleDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a FrameLayout, and any other root throws
      // ClassCastException here.
      return new MineItemAppealSamplePhotoBinding((FrameLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

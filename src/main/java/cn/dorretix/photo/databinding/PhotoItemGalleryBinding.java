/*
 * Binds the photo_item_gallery layout, a FrameLayout root holding a single WrapContentDraweeView.
 * inflate builds the view and calls bind, which looks up ivPhoto and returns the binding or throws
 * with the missing ID's name.
 */
package cn.dorretix.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.photo.R;

public final class PhotoItemGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivPhoto;

  private PhotoItemGalleryBinding(@NonNull FrameLayout rootView,
      @NonNull WrapContentDraweeView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoItemGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout parameters here; with attachToParent false
    // the returned root stays detached for the caller to attach.
    View root = inflater.inflate(R.layout.photo_item_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoItemGalleryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPhoto;
      WrapContentDraweeView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      return new PhotoItemGalleryBinding((FrameLayout) rootView, ivPhoto);
    }
    // Reached only when ivPhoto is absent; getResourceName turns the numeric ID into its
    // package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the four children of the photo_scene_preview_image layout to fields under a
 * ConstraintLayout root: ivBack, tvDelete, tvImgPosition and the ViewPager2 vpImgPreview. inflate
 * builds the tree and passes its root to bind. bind finds the children in that order and calls the
 * private constructor only when all four exist; otherwise it throws, naming the first ID not
 * found.
 */
package cn.dorretix.android.service.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.service.photo.R;

public final class PhotoScenePreviewImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvImgPosition;

  @NonNull
  public final ViewPager2 vpImgPreview;

  private PhotoScenePreviewImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull TextView tvDelete, @NonNull TextView tvImgPosition,
      @NonNull ViewPager2 vpImgPreview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvDelete = tvDelete;
    this.tvImgPosition = tvImgPosition;
    this.vpImgPreview = vpImgPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoScenePreviewImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoScenePreviewImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The root is added with addView
    // afterwards, which requires parent to be non-null when attaching.
    View root = inflater.inflate(R.layout.photo_scene_preview_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoScenePreviewImageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivBack;
      // findChildViewById returns a generic type, so a child of the wrong class under this ID
      // throws ClassCastException here rather than reaching the missing-ID path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Lookup order decides which ID is reported. With both tvImgPosition and vpImgPreview
      // absent, the break here stops the search and only tvImgPosition is named.
      id = R.id.tvImgPosition;
      TextView tvImgPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvImgPosition == null) {
        break missingId;
      }

      id = R.id.vpImgPreview;
      ViewPager2 vpImgPreview = ViewBindings.findChildViewById(rootView, id);
      if (vpImgPreview == null) {
        break missingId;
      }

      return new PhotoScenePreviewImageBinding((ConstraintLayout) rootView, ivBack, tvDelete,
          tvImgPosition, vpImgPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

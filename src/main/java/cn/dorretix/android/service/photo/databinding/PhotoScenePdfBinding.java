/*
 * Binds the single ivPdf child of the photo_scene_pdf layout, whose root is a FrameLayout. inflate
 * builds the tree and passes its root to bind. bind returns an instance only once ivPdf is found
 * and throws otherwise, so its fields are never null.
 */
package cn.dorretix.android.service.photo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.photo.R;

public final class PhotoScenePdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPdf;

  private PhotoScenePdfBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPdf) {
    this.rootView = rootView;
    this.ivPdf = ivPdf;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoScenePdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root comes back detached, with no container to derive layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoScenePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_scene_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoScenePdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ivPdf;
      ImageView ivPdf = ViewBindings.findChildViewById(rootView, id);
      if (ivPdf == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a FrameLayout; a root of another class
      // throws ClassCastException here.
      return new PhotoScenePdfBinding((FrameLayout) rootView, ivPdf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the photo_activity_scan_code layout, exposing a generic preview View and a TextureView
 * under a ConstraintLayout root. Both inflate overloads inflate the layout and pass its root to
 * bind, which finds the two views by ID and either returns a binding with both fields set or
 * throws.
 */
package cn.dorretix.photo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.photo.R;

public final class PhotoActivityScanCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View preview;

  @NonNull
  public final TextureView texture;

  private PhotoActivityScanCodeBinding(@NonNull ConstraintLayout rootView, @NonNull View preview,
      @NonNull TextureView texture) {
    this.rootView = rootView;
    this.preview = preview;
    this.texture = texture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout parameters from any container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoActivityScanCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.photo_activity_scan_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoActivityScanCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.preview;
      View preview = rootView.findViewById(id);
      if (preview == null) {
        break missingId;
      }

      id = R.id.texture;
      TextureView texture = rootView.findViewById(id);
      if (texture == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with another root type throws
      // ClassCastException here rather than a missing-ID error.
      return new PhotoActivityScanCodeBinding((ConstraintLayout) rootView, preview, texture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_item_album_gallery layout, a FrameLayout root holding one WrapContentDraweeView
 * photo. Both inflate overloads build the tree and, when asked, add it to a parent before calling
 * bind, which finds the photo by ID and throws if it is absent.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.mine.R;

public final class MineItemAlbumGalleryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WrapContentDraweeView ivPhoto;

  private MineItemAlbumGalleryBinding(@NonNull FrameLayout rootView,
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
  public static MineItemAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the FrameLayout root; the optional addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_album_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumGalleryBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, the failing id can only be R.id.ivPhoto when this block is
    // left early.
    missingId: {
      id = R.id.ivPhoto;
      WrapContentDraweeView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new MineItemAlbumGalleryBinding((FrameLayout) rootView, ivPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

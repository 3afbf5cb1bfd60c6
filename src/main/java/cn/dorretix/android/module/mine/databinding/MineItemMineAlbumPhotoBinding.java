/*
 * Wraps the photo item layout, whose root is itself the one WrapDraweeView, so getRoot and ivPhoto
 * return the same object. Each inflate overload builds the view and ends in bind, which casts the
 * root.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineItemMineAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final WrapDraweeView rootView;

  @NonNull
  public final WrapDraweeView ivPhoto;

  private MineItemMineAlbumPhotoBinding(@NonNull WrapDraweeView rootView,
      @NonNull WrapDraweeView ivPhoto) {
    this.rootView = rootView;
    this.ivPhoto = ivPhoto;
  }

  @Override
  @NonNull
  public WrapDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMineAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMineAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the root layout params from
    // parent, while attaching is left to the next step; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_mine_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMineAlbumPhotoBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    WrapDraweeView ivPhoto = (WrapDraweeView) rootView;

    return new MineItemMineAlbumPhotoBinding((WrapDraweeView) rootView, ivPhoto);
  }
}

/*
 * Binds the mine_item_album_photo layout: a FrameLayout root with a checkbox, a mask view, a photo
 * view and a size label. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, then calls bind, which resolves every child by ID and constructs the holder. A missing
 * child, or a root that is not a FrameLayout, stops binding with an exception, so a holder with
 * only some of its views is never returned.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.WrapContentDraweeView;
import cn.dorretix.mine.R;

public final class MineItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbUsage;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View ivMask;

  @NonNull
  public final WrapContentDraweeView ivPhoto;

  @NonNull
  public final TextView tvPhotoSize;

  private MineItemAlbumPhotoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbUsage,
      @NonNull View ivMask, @NonNull WrapContentDraweeView ivPhoto,
      @NonNull TextView tvPhotoSize) {
    this.rootView = rootView;
    this.cbUsage = cbUsage;
    this.ivMask = ivMask;
    this.ivPhoto = ivPhoto;
    this.tvPhotoSize = tvPhotoSize;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_album_photo, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cbUsage, ivMask, ivPhoto, tvPhotoSize; if two views are absent, only
    // the first in this order is reported, because the block exits on the first null.
    missingId: {
      id = R.id.cbUsage;
      CheckBox cbUsage = rootView.findViewById(id);
      if (cbUsage == null) {
        break missingId;
      }

      id = R.id.ivMask;
      View ivMask = rootView.findViewById(id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      WrapContentDraweeView ivPhoto = rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize;
      TextView tvPhotoSize = rootView.findViewById(id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      return new MineItemAlbumPhotoBinding((FrameLayout) rootView, cbUsage, ivMask, ivPhoto,
          tvPhotoSize);
    }
    // The name comes from the root's own Resources; a missing tvPhotoSize, for example, gives a
    // message ending in id/tvPhotoSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

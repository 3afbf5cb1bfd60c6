/*
 * Wraps the album photo item layout and gives typed access to its check box, mask view, photo view
 * and two text views. Both inflate methods end in bind, and callers that already hold an inflated
 * root can call bind directly. bind finds each child under the root by id and builds the holder
 * only when all five children are present. Otherwise it throws a NullPointerException that names
 * the first id it could not find.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbUsage;

  @NonNull
  public final View ivMask;

  @NonNull
  public final WrapDraweeView ivPhoto;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvSelected;

  private CommunityItemAlbumPhotoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbUsage,
      @NonNull View ivMask, @NonNull WrapDraweeView ivPhoto, @NonNull TextView tvPhotoSize,
      @NonNull TextView tvSelected) {
    this.rootView = rootView;
    this.cbUsage = cbUsage;
    this.ivMask = ivMask;
    this.ivPhoto = ivPhoto;
    this.tvPhotoSize = tvPhotoSize;
    this.tvSelected = tvSelected;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, and
    // attaching is left to the lines below. A true attachToParent therefore needs a non-null
    // parent, or addView fails.
    View root = inflater.inflate(R.layout.community_item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemAlbumPhotoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id to id before testing the result, and a null result breaks out of
    // this labeled block to the throw. For example, a missing ivMask skips the last three lookups
    // and the message names ivMask.
    missingId: {
      id = R.id.cbUsage;
      CheckBox cbUsage = ViewBindings.findChildViewById(rootView, id);
      if (cbUsage == null) {
        break missingId;
      }

      id = R.id.ivMask;
      View ivMask = ViewBindings.findChildViewById(rootView, id);
      if (ivMask == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      WrapDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tvSelected;
      TextView tvSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvSelected == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type fails here
      // with a ClassCastException.
      return new CommunityItemAlbumPhotoBinding((FrameLayout) rootView, cbUsage, ivMask, ivPhoto,
          tvPhotoSize, tvSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a photo cell from R.layout.mine_item_album_photo: inflate builds the FrameLayout cell and
 * bind finds its check box, mask, Fresco photo view and size label in that order, throwing on the
 * first absent, so every field of a built binding is set.
 */
package cn.dorretix.android.module.mine.databinding;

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
import cn.dorretix.android.module.mine.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Holds the views of R.layout.mine_item_album_photo; bind() looks each one up once.
 */
public final class MineItemAlbumPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbUsage;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View ivMask;

  @NonNull
  public final SimpleDraweeView ivPhoto;

  @NonNull
  public final TextView tvPhotoSize;

  /**
   * Private, reached only from bind once all four lookups succeed.
   */
  private MineItemAlbumPhotoBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbUsage, @NonNull View ivMask, @NonNull SimpleDraweeView ivPhoto, @NonNull TextView tvPhotoSize) {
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
    // No parent, so the cell's layout_ attributes give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView attaches by hand and throws
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mine_item_album_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A null at any step breaks out with id left on that view; if ivPhoto were missing, cbUsage
    // and ivMask would be found and the message would end in a name of the form
    // package:id/ivPhoto.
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
      SimpleDraweeView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MineItemAlbumPhotoBinding((FrameLayout) rootView, cbUsage, ivMask, ivPhoto, tvPhotoSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

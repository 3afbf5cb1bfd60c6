/*
 * Holds the album choice dialog's two text rows. inflate delegates to bind, which resolves them by
 * id and throws on the first one missing.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.community.R;

/**
 * Binds community_dialog_select_album: where to take the post's photos from.
 */
public final class CommunityDialogSelectAlbumBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView viewHimoAlbum;

  @NonNull
  public final TextView viewLocalAlbum;

  /**
   * Only called from bind after both views were found.
   */
  private CommunityDialogSelectAlbumBinding(@NonNull LinearLayout rootView, @NonNull TextView viewHimoAlbum, @NonNull TextView viewLocalAlbum) {
    this.rootView = rootView;
    this.viewHimoAlbum = viewHimoAlbum;
    this.viewLocalAlbum = viewLocalAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityDialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityDialogSelectAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.community_dialog_select_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityDialogSelectAlbumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked in order: if both are absent, view_himo_album is the one reported.
      id = R.id.view_himo_album;
      TextView viewHimoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewHimoAlbum == null) {
        break missingId;
      }

      id = R.id.view_local_album;
      TextView viewLocalAlbum = ViewBindings.findChildViewById(rootView, id);
      if (viewLocalAlbum == null) {
        break missingId;
      }

      // A root that isn't a LinearLayout throws ClassCastException here.
      return new CommunityDialogSelectAlbumBinding((LinearLayout) rootView, viewHimoAlbum, viewLocalAlbum);
    }
    // Turns the numeric id into a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

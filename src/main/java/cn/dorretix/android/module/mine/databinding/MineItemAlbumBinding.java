/*
 * Gives typed access to the ten views of an album row: inflate builds the row from
 * R.layout.mine_item_album and bind searches under its root for each view in a fixed order,
 * throwing on the first absent, so a binding that exists has every field set. bind can also wrap a
 * row view that already exists.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.dorretix.android.module.mine.R;

/**
 * Holds the views of R.layout.mine_item_album; bind() looks each one up once.
 */
public final class MineItemAlbumBinding implements ViewBinding {
  /**
   * Always the ConstraintLayout handed to bind, which casts it there; another root type throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivFriendShare;

  @NonNull
  public final LinearLayout llExpand;

  /**
   * bind only finds this inner list; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpand;

  /**
   * Several arguments share a type, two ImageButtons, three ImageViews and two TextViews, so a
   * swapped pair would still compile; the order must match the call in bind.
   */
  private MineItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1, @NonNull ImageButton ibDelete, @NonNull ImageButton ibShare, @NonNull ImageView ivArrow, @NonNull ImageView ivBrand, @NonNull ImageView ivFriendShare, @NonNull LinearLayout llExpand, @NonNull RecyclerView rvPhotos, @NonNull TextView tvDate, @NonNull TextView tvExpand) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.ibDelete = ibDelete;
    this.ibShare = ibShare;
    this.ivArrow = ivArrow;
    this.ivBrand = ivBrand;
    this.ivFriendShare = ivFriendShare;
    this.llExpand = llExpand;
    this.rvPhotos = rvPhotos;
    this.tvDate = tvDate;
    this.tvExpand = tvExpand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the row's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only builds the row's layout params; attaching is done by hand with addView,
    // which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.mine_item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and any null breaks out of the block, skipping
    // the constructor and reaching the throw below.
    missingId: {
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivFriendShare;
      ImageView ivFriendShare = ViewBindings.findChildViewById(rootView, id);
      if (ivFriendShare == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      return new MineItemAlbumBinding((ConstraintLayout) rootView, divider1, ibDelete, ibShare, ivArrow, ivBrand, ivFriendShare, llExpand, rvPhotos, tvDate, tvExpand);
    }
    // If tvDate were missing, id would be R.id.tvDate, tvExpand would never be searched, and the
    // message would end in a name of the form package:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

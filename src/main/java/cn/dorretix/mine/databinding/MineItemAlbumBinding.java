/*
 * Holds typed references to the child views of the mine_item_album layout, under a
 * ConstraintLayout root. Callers either inflate the layout with one of the two inflate methods or
 * pass an existing view tree to bind; both paths end in bind, which finds each child by ID and
 * builds the instance. The fields are final and are set once in the private constructor, which
 * only bind calls, so a binding always points at the views of the tree it was made from.
 */
package cn.dorretix.mine.databinding;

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

import cn.dorretix.mine.R;

public final class MineItemAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider1;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvPhotos;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFriendShare;

  private MineItemAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider1, @NonNull ImageButton ibShare, @NonNull ImageView ivArrow,
      @NonNull LinearLayout llExpand, @NonNull RecyclerView rvPhotos, @NonNull TextView tvDate,
      @NonNull TextView tvExpand, @NonNull TextView tvFriendShare) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider1 = divider1;
    this.ibShare = ibShare;
    this.ivArrow = ivArrow;
    this.llExpand = llExpand;
    this.rvPhotos = rvPhotos;
    this.tvDate = tvDate;
    this.tvExpand = tvExpand;
    this.tvFriendShare = tvFriendShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no ViewGroup to build layout params from, so the root's
    // layout_ attributes are dropped and whoever adds the view later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout root and not the
    // parent, while passing parent still gives the root layout params suited to that parent;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.mine_item_album, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and breaks
    // out of this labeled block, id still names the missing view. Lookups run in a fixed order and
    // stop at the first gap: if divider and divider1 are found but ibShare is not, id holds
    // R.id.ibShare and the later six are never searched.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ibShare;
      ImageButton ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rvPhotos;
      RecyclerView rvPhotos = rootView.findViewById(id);
      if (rvPhotos == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = rootView.findViewById(id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvFriendShare;
      TextView tvFriendShare = rootView.findViewById(id);
      if (tvFriendShare == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails here with
      // ClassCastException even when all nine children are present.
      return new MineItemAlbumBinding((ConstraintLayout) rootView, divider, divider1, ibShare,
          ivArrow, llExpand, rvPhotos, tvDate, tvExpand, tvFriendShare);
    }
    // Turns the failing ID into its resource name, in the form package:id/entry, so the message
    // names the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

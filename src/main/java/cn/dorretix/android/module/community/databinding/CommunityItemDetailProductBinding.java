/*
 * Wraps the product item layout shown in the detail screen, with a product image, three text views
 * and a cover view. Both inflate methods end in bind, which is also the entry point for a root
 * inflated elsewhere. bind looks up the five children in a fixed order and returns the holder only
 * when all of them exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

public final class CommunityItemDetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivProductPhoto;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvRemoveFromShelves;

  @NonNull
  public final TextView tvShootSame;

  @NonNull
  public final View viewCover;

  /**
   * Private constructor: only bind creates instances, after every reference has been checked as
   * non-null.
   */
  private CommunityItemDetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView ivProductPhoto, @NonNull TextView tvProductTitle,
      @NonNull TextView tvRemoveFromShelves, @NonNull TextView tvShootSame,
      @NonNull View viewCover) {
    this.rootView = rootView;
    this.ivProductPhoto = ivProductPhoto;
    this.tvProductTitle = tvProductTitle;
    this.tvRemoveFromShelves = tvRemoveFromShelves;
    this.tvShootSame = tvShootSame;
    this.viewCover = viewCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemDetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemDetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the parent only informs layout params, and a
    // true attachToParent relies on a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.community_item_detail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemDetailProductBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is iv_product_photo, tv_product_title, tv_remove_from_shelves,
    // tv_shoot_same, view_cover. A null result breaks to the throw with id still set, so a missing
    // tv_shoot_same leaves view_cover unchecked and is the id reported.
    missingId: {
      id = R.id.iv_product_photo;
      SizeFitDraweeView ivProductPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivProductPhoto == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_remove_from_shelves;
      TextView tvRemoveFromShelves = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveFromShelves == null) {
        break missingId;
      }

      id = R.id.tv_shoot_same;
      TextView tvShootSame = ViewBindings.findChildViewById(rootView, id);
      if (tvShootSame == null) {
        break missingId;
      }

      id = R.id.view_cover;
      View viewCover = ViewBindings.findChildViewById(rootView, id);
      if (viewCover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new CommunityItemDetailProductBinding((ConstraintLayout) rootView, ivProductPhoto,
          tvProductTitle, tvRemoveFromShelves, tvShootSame, viewCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

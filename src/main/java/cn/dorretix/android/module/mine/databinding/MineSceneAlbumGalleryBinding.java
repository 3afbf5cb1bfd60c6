/*
 * Binds the views of the mine_scene_album_gallery layout into typed final fields so callers can
 * use them without their own id lookups. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order and fails on the first one that is missing. The toolbar
 * child is an included layout, so it is wrapped in its own binding rather than kept as a plain
 * view.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentLightTitleBinding;
import cn.dorretix.android.module.mine.R;

/**
 * Instances come only from bind, through the private constructor, so every field below is set once
 * and is never null.
 */
public final class MineSceneAlbumGalleryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPublishCommunity;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final Button btnShareOrder;

  @NonNull
  public final FrameLayout flLeftBtn;

  @NonNull
  public final ImageView ivCommunityLabel;

  @NonNull
  public final ConstraintLayout llBtn;

  @NonNull
  public final ViewPager2 pager;

  /**
   * A nested binding, not a View; reach the toolbar's own children through it.
   */
  @NonNull
  public final BaseToolbarTransparentLightTitleBinding toolbar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTips;

  private MineSceneAlbumGalleryBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPublishCommunity, @NonNull Button btnSave, @NonNull Button btnShare,
      @NonNull Button btnShareOrder, @NonNull FrameLayout flLeftBtn,
      @NonNull ImageView ivCommunityLabel, @NonNull ConstraintLayout llBtn,
      @NonNull ViewPager2 pager, @NonNull BaseToolbarTransparentLightTitleBinding toolbar,
      @NonNull TextView tvIndicator, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnPublishCommunity = btnPublishCommunity;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.btnShareOrder = btnShareOrder;
    this.flLeftBtn = flLeftBtn;
    this.ivCommunityLabel = ivCommunityLabel;
    this.llBtn = llBtn;
    this.pager = pager;
    this.toolbar = toolbar;
    this.tvIndicator = tvIndicator;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent, so it is not attached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAlbumGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the inflated root itself rather
    // than the parent. Attaching happens separately below, and a true attachToParent needs a
    // non-null parent because addView is called on it.
    View root = inflater.inflate(R.layout.mine_scene_album_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Children are resolved from the new root, so a layout missing a required id fails here, right
    // after inflation.
    return bind(root);
  }

  @NonNull
  public static MineSceneAlbumGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The checks run in field order. If both btnSave and tvTips were absent, id would hold
      // btnSave's id when the block is left, and only btnSave would be named in the exception.
      id = R.id.btnPublishCommunity;
      Button btnPublishCommunity = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishCommunity == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnShareOrder;
      Button btnShareOrder = ViewBindings.findChildViewById(rootView, id);
      if (btnShareOrder == null) {
        break missingId;
      }

      id = R.id.flLeftBtn;
      FrameLayout flLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (flLeftBtn == null) {
        break missingId;
      }

      id = R.id.ivCommunityLabel;
      ImageView ivCommunityLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivCommunityLabel == null) {
        break missingId;
      }

      id = R.id.llBtn;
      ConstraintLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The include is found as a plain View because its type comes from the included layout, not
      // from this one.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind resolves the toolbar's own children and can throw its own missing-view
      // exception before the checks below run.
      BaseToolbarTransparentLightTitleBinding binding_toolbar = BaseToolbarTransparentLightTitleBinding.bind(toolbar);

      id = R.id.tvIndicator;
      TextView tvIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree with a root of any other type
      // throws ClassCastException here.
      return new MineSceneAlbumGalleryBinding((ConstraintLayout) rootView, btnPublishCommunity,
          btnSave, btnShare, btnShareOrder, flLeftBtn, ivCommunityLabel, llBtn, pager, binding_toolbar,
          tvIndicator, tvTips);
    }
    // getResourceName turns the int id into its "package:type/entry" form, so the message reads as
    // a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

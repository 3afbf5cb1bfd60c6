/*
 * Binds the community_scene_community_detail tree, rooted in a ConstraintLayout, to twenty-eight
 * final typed fields: nested containers, a constraint Group, image views, a Lottie animation view,
 * a NestedScrollView, a RecyclerView, a ViewPager2 with a LinePagerIndicator, many TextViews, a
 * plain divider View and an included toolbar. inflate builds the tree detached, optionally adds it
 * to a parent, and then calls bind. bind resolves every id in declaration order and throws on the
 * first one that is absent. Nothing is cached: each bind call creates a new holder tied to the
 * view tree it was given.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.community.R;

import com.airbnb.lottie.LottieAnimationView;

public final class CommunitySceneCommunityDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree; every child field below was found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This binding only looks the view up; it sets no animation or playback state on it.
   */
  @NonNull
  public final LottieAnimationView bottomLottieView;

  @NonNull
  public final ConstraintLayout clBottomArea;

  @NonNull
  public final ConstraintLayout clDeleteEditArea;

  @NonNull
  public final ConstraintLayout clayoutEditDelete;

  @NonNull
  public final ConstraintLayout clayoutShareLike;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together, so
   * setting visibility on this field shows or hides that whole set at once.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  /**
   * The view in the layout must be a SizeFitDraweeView or a subclass, otherwise bind fails with a
   * ClassCastException at the lookup.
   */
  @NonNull
  public final SizeFitDraweeView ivAvatar;

  /**
   * Nested binding made in bind from the included toolbar's root; that toolbar's children are
   * reached through it.
   */
  @NonNull
  public final BaseToolbarWhiteBinding layoutToolbar;

  @NonNull
  public final LinePagerIndicator linePagerIndicator;

  @NonNull
  public final NestedScrollView nsvContent;

  @NonNull
  public final RelativeLayout rlViolationDeleteDefaultPage;

  @NonNull
  public final RecyclerView rvProductList;

  @NonNull
  public final TextView tvCircleContent;

  @NonNull
  public final TextView tvCircleTitle;

  @NonNull
  public final TextView tvErrorTip;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvThumbsUp;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvViews;

  @NonNull
  public final TextView tvViolationDelete;

  @NonNull
  public final TextView tvViolationEdit;

  /**
   * Typed as a plain View, so any view class declared in the layout satisfies this field.
   */
  @NonNull
  public final View viewBottomDivider;

  @NonNull
  public final ViewPager2 vpHeadPhotos;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup before
   * calling this.
   */
  private CommunitySceneCommunityDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView bottomLottieView, @NonNull ConstraintLayout clBottomArea,
      @NonNull ConstraintLayout clDeleteEditArea, @NonNull ConstraintLayout clayoutEditDelete,
      @NonNull ConstraintLayout clayoutShareLike, @NonNull Group groupContent,
      @NonNull ImageView imgDefault, @NonNull ImageView imgDelete, @NonNull ImageView imgEdit,
      @NonNull SizeFitDraweeView ivAvatar, @NonNull BaseToolbarWhiteBinding layoutToolbar,
      @NonNull LinePagerIndicator linePagerIndicator, @NonNull NestedScrollView nsvContent,
      @NonNull RelativeLayout rlViolationDeleteDefaultPage, @NonNull RecyclerView rvProductList,
      @NonNull TextView tvCircleContent, @NonNull TextView tvCircleTitle,
      @NonNull TextView tvErrorTip, @NonNull TextView tvNickName, @NonNull TextView tvPublishTime,
      @NonNull TextView tvShare, @NonNull TextView tvThumbsUp, @NonNull TextView tvUserLevel,
      @NonNull TextView tvViews, @NonNull TextView tvViolationDelete,
      @NonNull TextView tvViolationEdit, @NonNull View viewBottomDivider,
      @NonNull ViewPager2 vpHeadPhotos) {
    this.rootView = rootView;
    this.bottomLottieView = bottomLottieView;
    this.clBottomArea = clBottomArea;
    this.clDeleteEditArea = clDeleteEditArea;
    this.clayoutEditDelete = clayoutEditDelete;
    this.clayoutShareLike = clayoutShareLike;
    this.groupContent = groupContent;
    this.imgDefault = imgDefault;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.ivAvatar = ivAvatar;
    this.layoutToolbar = layoutToolbar;
    this.linePagerIndicator = linePagerIndicator;
    this.nsvContent = nsvContent;
    this.rlViolationDeleteDefaultPage = rlViolationDeleteDefaultPage;
    this.rvProductList = rvProductList;
    this.tvCircleContent = tvCircleContent;
    this.tvCircleTitle = tvCircleTitle;
    this.tvErrorTip = tvErrorTip;
    this.tvNickName = tvNickName;
    this.tvPublishTime = tvPublishTime;
    this.tvShare = tvShare;
    this.tvThumbsUp = tvThumbsUp;
    this.tvUserLevel = tvUserLevel;
    this.tvViews = tvViews;
    this.tvViolationDelete = tvViolationDelete;
    this.tvViolationEdit = tvViolationEdit;
    this.viewBottomDivider = viewBottomDivider;
    this.vpHeadPhotos = vpHeadPhotos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received; adding it to a parent or using it as content is
    // left to the caller unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static CommunitySceneCommunityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunitySceneCommunityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below does that instead, and throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.community_scene_community_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only looks views up and never inflates, so rootView must already be an inflated tree of this
   * layout.
   */
  @NonNull
  public static CommunitySceneCommunityDetailBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which the exception below reports.
    int id;
    // Lookups run in field order and stop at the first miss: if tv_share and vp_head_photos are
    // both absent, only tv_share is reported and the lookups after it never run.
    missingId: {
      id = R.id.bottom_lottie_view;
      // The generic lookup casts to the declared type at this assignment, so a view of the wrong
      // class throws ClassCastException instead of reaching the missing-id exception.
      LottieAnimationView bottomLottieView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLottieView == null) {
        break missingId;
      }

      id = R.id.cl_bottom_area;
      ConstraintLayout clBottomArea = ViewBindings.findChildViewById(rootView, id);
      if (clBottomArea == null) {
        break missingId;
      }

      id = R.id.cl_delete_edit_area;
      ConstraintLayout clDeleteEditArea = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteEditArea == null) {
        break missingId;
      }

      id = R.id.clayout_edit_delete;
      ConstraintLayout clayoutEditDelete = ViewBindings.findChildViewById(rootView, id);
      if (clayoutEditDelete == null) {
        break missingId;
      }

      id = R.id.clayout_share_like;
      ConstraintLayout clayoutShareLike = ViewBindings.findChildViewById(rootView, id);
      if (clayoutShareLike == null) {
        break missingId;
      }

      id = R.id.group_content;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.img_default;
      ImageView imgDefault = ViewBindings.findChildViewById(rootView, id);
      if (imgDefault == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      SizeFitDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      // Only its presence matters here, so the include's root is taken as a plain View and its
      // typed children come from the nested binding.
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind always receives the include's
      // root; if that call throws, no detail binding is created.
      BaseToolbarWhiteBinding binding_layoutToolbar = BaseToolbarWhiteBinding.bind(layoutToolbar);

      id = R.id.line_pager_indicator;
      LinePagerIndicator linePagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (linePagerIndicator == null) {
        break missingId;
      }

      id = R.id.nsv_content;
      NestedScrollView nsvContent = ViewBindings.findChildViewById(rootView, id);
      if (nsvContent == null) {
        break missingId;
      }

      id = R.id.rl_violation_delete_default_page;
      RelativeLayout rlViolationDeleteDefaultPage = ViewBindings.findChildViewById(rootView, id);
      if (rlViolationDeleteDefaultPage == null) {
        break missingId;
      }

      id = R.id.rv_product_list;
      RecyclerView rvProductList = ViewBindings.findChildViewById(rootView, id);
      if (rvProductList == null) {
        break missingId;
      }

      id = R.id.tv_circle_content;
      TextView tvCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleContent == null) {
        break missingId;
      }

      id = R.id.tv_circle_title;
      TextView tvCircleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleTitle == null) {
        break missingId;
      }

      id = R.id.tv_error_tip;
      TextView tvErrorTip = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_thumbs_up;
      TextView tvThumbsUp = ViewBindings.findChildViewById(rootView, id);
      if (tvThumbsUp == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_views;
      TextView tvViews = ViewBindings.findChildViewById(rootView, id);
      if (tvViews == null) {
        break missingId;
      }

      id = R.id.tv_violation_delete;
      TextView tvViolationDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationDelete == null) {
        break missingId;
      }

      id = R.id.tv_violation_edit;
      TextView tvViolationEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvViolationEdit == null) {
        break missingId;
      }

      id = R.id.view_bottom_divider;
      // Any View subclass passes this lookup, matching the field's plain View type.
      View viewBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomDivider == null) {
        break missingId;
      }

      id = R.id.vp_head_photos;
      ViewPager2 vpHeadPhotos = ViewBindings.findChildViewById(rootView, id);
      if (vpHeadPhotos == null) {
        break missingId;
      }

      // Reached only when all twenty-eight lookups succeeded; the root cast requires the layout's
      // root element to be a ConstraintLayout.
      return new CommunitySceneCommunityDetailBinding((ConstraintLayout) rootView,
          bottomLottieView, clBottomArea, clDeleteEditArea, clayoutEditDelete, clayoutShareLike,
          groupContent, imgDefault, imgDelete, imgEdit, ivAvatar, binding_layoutToolbar,
          linePagerIndicator, nsvContent, rlViolationDeleteDefaultPage, rvProductList,
          tvCircleContent, tvCircleTitle, tvErrorTip, tvNickName, tvPublishTime, tvShare,
          tvThumbsUp, tvUserLevel, tvViews, tvViolationDelete, tvViolationEdit, viewBottomDivider,
          vpHeadPhotos);
    }
    // getResourceName maps the numeric id back to its full resource name, e.g. one ending in
    // id/tv_share, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the search result item layout, exposing fifteen child views of a ConstraintLayout root as
 * final fields. These are a Guideline, plain image views, Drawee views, a Lottie animation view, a
 * nested ConstraintLayout and several text views. inflate creates the tree and hands it to bind.
 * bind fetches the children one at a time in a fixed order and builds the binding only when every
 * one of them is present. Because the fields are set once in the private constructor, a binding
 * keeps pointing at the views of the tree it was bound to.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.community.R;

import com.airbnb.lottie.LottieAnimationView;

public final class CommunityItemSearchResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivStar;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ImageView ivViolation;

  @NonNull
  public final WrapDraweeView ivViolationMask;

  @NonNull
  public final LottieAnimationView likeLottieView;

  @NonNull
  public final ConstraintLayout llStarArea;

  @NonNull
  public final WrapDraweeView sdvCover;

  @NonNull
  public final SizeFitDraweeView sdvUserHeader;

  @NonNull
  public final TextView tvLikeAmount;

  @NonNull
  public final TextView tvNickName;

  /**
   * Despite its tv prefix this field is typed ImageView, and the lookup below casts it the same
   * way; TextView methods are not available on it.
   */
  @NonNull
  public final ImageView tvSelect;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvViewAmount;

  /**
   * Private, so instances come only from bind, which has already checked that none of the fifteen
   * views is null.
   */
  private CommunityItemSearchResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull ImageView ivStar, @NonNull ImageView ivUserLevel,
      @NonNull ImageView ivViolation, @NonNull WrapDraweeView ivViolationMask,
      @NonNull LottieAnimationView likeLottieView, @NonNull ConstraintLayout llStarArea,
      @NonNull WrapDraweeView sdvCover, @NonNull SizeFitDraweeView sdvUserHeader,
      @NonNull TextView tvLikeAmount, @NonNull TextView tvNickName, @NonNull ImageView tvSelect,
      @NonNull TextView tvTitle, @NonNull TextView tvUserLevel, @NonNull TextView tvViewAmount) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.ivStar = ivStar;
    this.ivUserLevel = ivUserLevel;
    this.ivViolation = ivViolation;
    this.ivViolationMask = ivViolationMask;
    this.likeLottieView = likeLottieView;
    this.llStarArea = llStarArea;
    this.sdvCover = sdvCover;
    this.sdvUserHeader = sdvUserHeader;
    this.tvLikeAmount = tvLikeAmount;
    this.tvNickName = tvNickName;
    this.tvSelect = tvSelect;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
    this.tvViewAmount = tvViewAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityItemSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; the manual addView below means attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.community_item_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemSearchResultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step sets id before searching, so a null result lets the break leave id naming that
    // view. The order of these steps decides which id is reported when several views are missing.
    missingId: {
      id = R.id.guide_line;
      // findChildViewById returns the type of the variable it is assigned to. A view with this id
      // but a different class in the layout throws ClassCastException rather than being treated as
      // missing.
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.iv_star;
      ImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.iv_user_level;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.iv_violation;
      ImageView ivViolation = ViewBindings.findChildViewById(rootView, id);
      if (ivViolation == null) {
        break missingId;
      }

      id = R.id.iv_violation_mask;
      WrapDraweeView ivViolationMask = ViewBindings.findChildViewById(rootView, id);
      if (ivViolationMask == null) {
        break missingId;
      }

      id = R.id.like_lottie_view;
      // LottieAnimationView comes from the Lottie library, so this layout can only be bound when
      // that library is on the classpath.
      LottieAnimationView likeLottieView = ViewBindings.findChildViewById(rootView, id);
      if (likeLottieView == null) {
        break missingId;
      }

      id = R.id.ll_star_area;
      ConstraintLayout llStarArea = ViewBindings.findChildViewById(rootView, id);
      if (llStarArea == null) {
        break missingId;
      }

      id = R.id.sdv_cover;
      WrapDraweeView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.sdv_user_header;
      SizeFitDraweeView sdvUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserHeader == null) {
        break missingId;
      }

      id = R.id.tv_like_amount;
      TextView tvLikeAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeAmount == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_select;
      ImageView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tv_view_amount;
      TextView tvViewAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvViewAmount == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded; the root must also be a ConstraintLayout
      // or the cast throws.
      return new CommunityItemSearchResultBinding((ConstraintLayout) rootView, guideLine, ivStar,
          ivUserLevel, ivViolation, ivViolationMask, likeLottieView, llStarArea, sdvCover,
          sdvUserHeader, tvLikeAmount, tvNickName, tvSelect, tvTitle, tvUserLevel, tvViewAmount);
    }
    // Example: if tv_title and tv_view_amount are both missing, the tv_title check fails first. id
    // is then R.id.tv_title, and the message ends with that resource's name in package:id/tv_title
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

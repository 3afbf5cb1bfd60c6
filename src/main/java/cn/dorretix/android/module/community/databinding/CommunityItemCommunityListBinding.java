/*
 * Wraps the community list item layout and gives typed access to fifteen child views: a like
 * container, a placeholder frame, drawee and plain image views, a Lottie animation view and five
 * text views. Both inflate methods hand the inflated root to bind, and bind can also take a root
 * inflated elsewhere. bind resolves the children one by one in a fixed order and builds the holder
 * only if every one exists. The first missing child stops the search and raises a
 * NullPointerException whose message carries that child's resource name, so only one missing id is
 * reported per failure.
 */
package cn.dorretix.android.module.community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.community.R;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Every public field is final and set once by the private constructor, so a holder always points
 * at the views found when bind ran. Instances come only from bind.
 */
public final class CommunityItemCommunityListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLike;

  @NonNull
  public final FrameLayout flPlaceHolderLogo;

  @NonNull
  public final SizeFitDraweeView ivAvatar;

  @NonNull
  public final ImageView ivChosen;

  @NonNull
  public final WrapDraweeView ivImg;

  @NonNull
  public final ImageView ivLove;

  @NonNull
  public final ImageView ivUserLevel;

  @NonNull
  public final ImageView ivViolation;

  @NonNull
  public final WrapDraweeView ivViolationMask;

  @NonNull
  public final LottieAnimationView lottieLike;

  @NonNull
  public final TextView tvEyeCount;

  @NonNull
  public final TextView tvPraise;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUsername;

  private CommunityItemCommunityListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLike, @NonNull FrameLayout flPlaceHolderLogo,
      @NonNull SizeFitDraweeView ivAvatar, @NonNull ImageView ivChosen,
      @NonNull WrapDraweeView ivImg, @NonNull ImageView ivLove, @NonNull ImageView ivUserLevel,
      @NonNull ImageView ivViolation, @NonNull WrapDraweeView ivViolationMask,
      @NonNull LottieAnimationView lottieLike, @NonNull TextView tvEyeCount,
      @NonNull TextView tvPraise, @NonNull TextView tvTitle, @NonNull TextView tvUserLevel,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clLike = clLike;
    this.flPlaceHolderLogo = flPlaceHolderLogo;
    this.ivAvatar = ivAvatar;
    this.ivChosen = ivChosen;
    this.ivImg = ivImg;
    this.ivLove = ivLove;
    this.ivUserLevel = ivUserLevel;
    this.ivViolation = ivViolation;
    this.ivViolationMask = ivViolationMask;
    this.lottieLike = lottieLike;
    this.tvEyeCount = tvEyeCount;
    this.tvPraise = tvPraise;
    this.tvTitle = tvTitle;
    this.tvUserLevel = tvUserLevel;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind received, typed more narrowly than the View the
    // ViewBinding interface declares.
    return rootView;
  }

  @NonNull
  public static CommunityItemCommunityListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so no layout params from a container are applied to the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityItemCommunityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params. When attachToParent
    // is true the root is added by hand below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.community_item_community_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityItemCommunityListBinding bind(@NonNull View rootView) {
    int id;
    // The shared variable id always holds the id of the lookup in progress. When a lookup returns
    // null, break jumps past the return to the throw, and id still names the failing child. For
    // example, if ivLove is absent, the six earlier lookups succeed, the rest are skipped, and the
    // message names ivLove.
    missingId: {
      id = R.id.clLike;
      ConstraintLayout clLike = ViewBindings.findChildViewById(rootView, id);
      if (clLike == null) {
        break missingId;
      }

      id = R.id.flPlaceHolderLogo;
      FrameLayout flPlaceHolderLogo = ViewBindings.findChildViewById(rootView, id);
      if (flPlaceHolderLogo == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SizeFitDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChosen;
      ImageView ivChosen = ViewBindings.findChildViewById(rootView, id);
      if (ivChosen == null) {
        break missingId;
      }

      id = R.id.ivImg;
      WrapDraweeView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivLove;
      ImageView ivLove = ViewBindings.findChildViewById(rootView, id);
      if (ivLove == null) {
        break missingId;
      }

      id = R.id.ivUserLevel;
      ImageView ivUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevel == null) {
        break missingId;
      }

      id = R.id.ivViolation;
      ImageView ivViolation = ViewBindings.findChildViewById(rootView, id);
      if (ivViolation == null) {
        break missingId;
      }

      id = R.id.ivViolationMask;
      WrapDraweeView ivViolationMask = ViewBindings.findChildViewById(rootView, id);
      if (ivViolationMask == null) {
        break missingId;
      }

      id = R.id.lottieLike;
      LottieAnimationView lottieLike = ViewBindings.findChildViewById(rootView, id);
      if (lottieLike == null) {
        break missingId;
      }

      id = R.id.tvEyeCount;
      TextView tvEyeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEyeCount == null) {
        break missingId;
      }

      id = R.id.tvPraise;
      TextView tvPraise = ViewBindings.findChildViewById(rootView, id);
      if (tvPraise == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root cast requires the
      // layout's top view to be a ConstraintLayout.
      return new CommunityItemCommunityListBinding((ConstraintLayout) rootView, clLike,
          flPlaceHolderLogo, ivAvatar, ivChosen, ivImg, ivLove, ivUserLevel, ivViolation,
          ivViolationMask, lottieLike, tvEyeCount, tvPraise, tvTitle, tvUserLevel, tvUsername);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the exception
    // text points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the logged-in header layout of the mine module to typed fields. inflate builds the views
 * from the layout resource and hands the root to bind, which looks up each required child by id in
 * a fixed order and passes the found views to the private constructor, so every public field is
 * set once and is non-null. The root view itself doubles as the header content view. The first
 * child that cannot be found stops binding with a NullPointerException naming that view's
 * resource.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.MineHeaderConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class MineLayoutMineHeaderLoginBinding implements ViewBinding {
  @NonNull
  private final MineHeaderConstraintLayout rootView;

  @NonNull
  public final MineHeaderConstraintLayout clHeaderContent;

  @NonNull
  public final ConstraintLayout clUserLevel;

  @NonNull
  public final ExpandView expandMemberBenefits;

  @NonNull
  public final SizeFitDraweeView ivAvatar;

  @NonNull
  public final SizeFitDraweeView ivChangeAvatar;

  @NonNull
  public final ImageView ivUserLevelArrow;

  @NonNull
  public final ImageView ivUserLevelLabel;

  @NonNull
  public final LottieAnimationView lottieLevel;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinePagerIndicator pbPager;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final TextView tvTipDuration;

  @NonNull
  public final TextView tvUsername;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null before calling here.
   */
  private MineLayoutMineHeaderLoginBinding(@NonNull MineHeaderConstraintLayout rootView,
      @NonNull MineHeaderConstraintLayout clHeaderContent, @NonNull ConstraintLayout clUserLevel,
      @NonNull ExpandView expandMemberBenefits, @NonNull SizeFitDraweeView ivAvatar,
      @NonNull SizeFitDraweeView ivChangeAvatar, @NonNull ImageView ivUserLevelArrow,
      @NonNull ImageView ivUserLevelLabel, @NonNull LottieAnimationView lottieLevel,
      @NonNull ViewPager2 pager, @NonNull LinePagerIndicator pbPager,
      @NonNull RecyclerView rvBenefits, @NonNull TextView tvTipDuration,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
    this.clHeaderContent = clHeaderContent;
    this.clUserLevel = clUserLevel;
    this.expandMemberBenefits = expandMemberBenefits;
    this.ivAvatar = ivAvatar;
    this.ivChangeAvatar = ivChangeAvatar;
    this.ivUserLevelArrow = ivUserLevelArrow;
    this.ivUserLevelLabel = ivUserLevelLabel;
    this.lottieLevel = lottieLevel;
    this.pager = pager;
    this.pbPager = pbPager;
    this.rvBenefits = rvBenefits;
    this.tvTipDuration = tvTipDuration;
    this.tvUsername = tvUsername;
  }

  @Override
  @NonNull
  public MineHeaderConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineHeaderLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineHeaderLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // the parent without adding the view, so root is always the layout's own root view rather than
    // the parent; attaching happens separately just below.
    View root = inflater.inflate(R.layout.mine_layout_mine_header_login, parent, false);
    if (attachToParent) {
      // Reached only when the caller asked to attach, so parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineHeaderLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root must be a MineHeaderConstraintLayout; any other root type fails here with a
      // ClassCastException before any child lookup runs.
      MineHeaderConstraintLayout clHeaderContent = (MineHeaderConstraintLayout) rootView;

      // id is assigned before each lookup so that a break leaves it holding exactly the id of the
      // view that was not found.
      id = R.id.clUserLevel;
      // findChildViewById searches the root's descendants, and a null result means the layout has
      // no view with this id.
      ConstraintLayout clUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (clUserLevel == null) {
        break missingId;
      }

      id = R.id.expandMemberBenefits;
      ExpandView expandMemberBenefits = ViewBindings.findChildViewById(rootView, id);
      if (expandMemberBenefits == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      SizeFitDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivChangeAvatar;
      SizeFitDraweeView ivChangeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserLevelArrow;
      ImageView ivUserLevelArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevelArrow == null) {
        break missingId;
      }

      id = R.id.ivUserLevelLabel;
      ImageView ivUserLevelLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLevelLabel == null) {
        break missingId;
      }

      id = R.id.lottieLevel;
      LottieAnimationView lottieLevel = ViewBindings.findChildViewById(rootView, id);
      if (lottieLevel == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pbPager;
      LinePagerIndicator pbPager = ViewBindings.findChildViewById(rootView, id);
      if (pbPager == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = ViewBindings.findChildViewById(rootView, id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.tvTipDuration;
      TextView tvTipDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDuration == null) {
        break missingId;
      }

      id = R.id.tvUsername;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      // Reached only when all twelve child lookups succeeded; the root is passed twice, once as
      // the root and once as clHeaderContent.
      return new MineLayoutMineHeaderLoginBinding((MineHeaderConstraintLayout) rootView,
          clHeaderContent, clUserLevel, expandMemberBenefits, ivAvatar, ivChangeAvatar,
          ivUserLevelArrow, ivUserLevelLabel, lottieLevel, pager, pbPager, rvBenefits, tvTipDuration,
          tvUsername);
    }
    // Runs only after a break; the local string can share the label's name because Java keeps
    // labels apart from variable names. getResourceName turns the numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so a layout and binding that disagree fail at bind time
    // rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

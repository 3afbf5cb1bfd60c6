/*
 * Binds a view tree from mine_activity_member, with a LinearLayout root, to 23 typed public
 * fields: plain Views, ImageViews, SimpleDraweeViews, a FrameLayout, a ProgressBar, three
 * RecyclerViews, the Toolbar, TextViews and a Guideline. inflate builds the tree from the layout
 * resource, optionally adds it to a parent, and then hands it to bind. bind also accepts a tree
 * built elsewhere. It looks up each required id in a fixed order, and the first one it cannot find
 * aborts the build with a NullPointerException naming that id, so an instance never exists with a
 * null field.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A view binding for {@link android.widget.LinearLayout}.
 * <p>
 * Generated Binding.
 */
public final class MineActivityMemberBinding implements ViewBinding {
  /**
   * The top view of the tree as passed to bind; getRoot returns it, and the cast in bind requires
   * it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View bgLowHalf;

  @NonNull
  public final ImageView ivArrowMemoryValues;

  /**
   * Typed as SimpleDraweeView, so the view under this id must be that class or a subclass;
   * otherwise the implicit cast in bind throws a ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final ImageView ivLabel;

  @NonNull
  public final FrameLayout llCover;

  @NonNull
  public final SimpleDraweeView loopActs;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final RecyclerView rvBenefits;

  @NonNull
  public final RecyclerView rvBrands;

  @NonNull
  public final RecyclerView rvMemoryActs;

  @NonNull
  public final View shadeCover;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvActs;

  @NonNull
  public final TextView tvBenefits;

  @NonNull
  public final TextView tvBrands;

  @NonNull
  public final TextView tvLevelExpire;

  @NonNull
  public final TextView tvLevelName;

  @NonNull
  public final TextView tvMemoryGift;

  @NonNull
  public final TextView tvMemoryValues;

  @NonNull
  public final TextView tvMilestoneRules;

  @NonNull
  public final TextView tvUpProgress;

  @NonNull
  public final TextView tvUpTip;

  @NonNull
  public final Guideline vGuideline;

  /**
   * The constructor is private, so instances come only from bind, after every view has been found
   * non-null.
   */
  private MineActivityMemberBinding(@NonNull LinearLayout rootView, @NonNull View bgLowHalf,
      @NonNull ImageView ivArrowMemoryValues, @NonNull SimpleDraweeView ivCover,
      @NonNull ImageView ivLabel, @NonNull FrameLayout llCover,
      @NonNull SimpleDraweeView loopActs, @NonNull ProgressBar pbUpgrade,
      @NonNull RecyclerView rvBenefits, @NonNull RecyclerView rvBrands,
      @NonNull RecyclerView rvMemoryActs, @NonNull View shadeCover, @NonNull Toolbar toolbar,
      @NonNull TextView tvActs, @NonNull TextView tvBenefits, @NonNull TextView tvBrands,
      @NonNull TextView tvLevelExpire, @NonNull TextView tvLevelName,
      @NonNull TextView tvMemoryGift, @NonNull TextView tvMemoryValues,
      @NonNull TextView tvMilestoneRules, @NonNull TextView tvUpProgress,
      @NonNull TextView tvUpTip, @NonNull Guideline vGuideline) {
    this.rootView = rootView;
    this.bgLowHalf = bgLowHalf;
    this.ivArrowMemoryValues = ivArrowMemoryValues;
    this.ivCover = ivCover;
    this.ivLabel = ivLabel;
    this.llCover = llCover;
    this.loopActs = loopActs;
    this.pbUpgrade = pbUpgrade;
    this.rvBenefits = rvBenefits;
    this.rvBrands = rvBrands;
    this.rvMemoryActs = rvMemoryActs;
    this.shadeCover = shadeCover;
    this.toolbar = toolbar;
    this.tvActs = tvActs;
    this.tvBenefits = tvBenefits;
    this.tvBrands = tvBrands;
    this.tvLevelExpire = tvLevelExpire;
    this.tvLevelName = tvLevelName;
    this.tvMemoryGift = tvMemoryGift;
    this.tvMemoryValues = tvMemoryValues;
    this.tvMilestoneRules = tvMilestoneRules;
    this.tvUpProgress = tvUpProgress;
    this.tvUpTip = tvUpTip;
    this.vGuideline = vGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.mine_activity_member, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMemberBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it still names the missing view for
    // the error message.
    int id;
    // In this labelled block, each failed lookup breaks out past the return straight to the throw
    // below, so the lookups run in this order and stop at the first miss.
    missingId: {
      id = R.id.bgLowHalf;
      // findViewById checks rootView itself and then its descendants and returns the first match,
      // so a duplicated id yields whichever view is found first.
      View bgLowHalf = rootView.findViewById(id);
      if (bgLowHalf == null) {
        break missingId;
      }

      id = R.id.ivArrowMemoryValues;
      ImageView ivArrowMemoryValues = rootView.findViewById(id);
      if (ivArrowMemoryValues == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivLabel;
      ImageView ivLabel = rootView.findViewById(id);
      if (ivLabel == null) {
        break missingId;
      }

      id = R.id.llCover;
      FrameLayout llCover = rootView.findViewById(id);
      if (llCover == null) {
        break missingId;
      }

      id = R.id.loopActs;
      SimpleDraweeView loopActs = rootView.findViewById(id);
      if (loopActs == null) {
        break missingId;
      }

      id = R.id.pbUpgrade;
      ProgressBar pbUpgrade = rootView.findViewById(id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.rvBenefits;
      RecyclerView rvBenefits = rootView.findViewById(id);
      if (rvBenefits == null) {
        break missingId;
      }

      id = R.id.rvBrands;
      RecyclerView rvBrands = rootView.findViewById(id);
      if (rvBrands == null) {
        break missingId;
      }

      id = R.id.rvMemoryActs;
      RecyclerView rvMemoryActs = rootView.findViewById(id);
      if (rvMemoryActs == null) {
        break missingId;
      }

      id = R.id.shadeCover;
      View shadeCover = rootView.findViewById(id);
      if (shadeCover == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is cn.dorretix.base.ui.widget.Toolbar, so the view under this id must be that class or
      // a subclass for the assignment to hold.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvActs;
      TextView tvActs = rootView.findViewById(id);
      if (tvActs == null) {
        break missingId;
      }

      id = R.id.tvBenefits;
      TextView tvBenefits = rootView.findViewById(id);
      if (tvBenefits == null) {
        break missingId;
      }

      id = R.id.tvBrands;
      TextView tvBrands = rootView.findViewById(id);
      if (tvBrands == null) {
        break missingId;
      }

      id = R.id.tvLevelExpire;
      TextView tvLevelExpire = rootView.findViewById(id);
      if (tvLevelExpire == null) {
        break missingId;
      }

      id = R.id.tvLevelName;
      TextView tvLevelName = rootView.findViewById(id);
      if (tvLevelName == null) {
        break missingId;
      }

      id = R.id.tvMemoryGift;
      TextView tvMemoryGift = rootView.findViewById(id);
      if (tvMemoryGift == null) {
        break missingId;
      }

      id = R.id.tvMemoryValues;
      TextView tvMemoryValues = rootView.findViewById(id);
      if (tvMemoryValues == null) {
        break missingId;
      }

      id = R.id.tvMilestoneRules;
      TextView tvMilestoneRules = rootView.findViewById(id);
      if (tvMilestoneRules == null) {
        break missingId;
      }

      id = R.id.tvUpProgress;
      TextView tvUpProgress = rootView.findViewById(id);
      if (tvUpProgress == null) {
        break missingId;
      }

      id = R.id.tvUpTip;
      TextView tvUpTip = rootView.findViewById(id);
      if (tvUpTip == null) {
        break missingId;
      }

      id = R.id.vGuideline;
      Guideline vGuideline = rootView.findViewById(id);
      if (vGuideline == null) {
        break missingId;
      }

      // This is reached only when all 23 lookups succeed; the cast throws a ClassCastException if
      // the root of the tree is not a LinearLayout.
      return new MineActivityMemberBinding((LinearLayout) rootView, bgLowHalf,
          ivArrowMemoryValues, ivCover, ivLabel, llCover, loopActs, pbUpgrade, rvBenefits, rvBrands,
          rvMemoryActs, shadeCover, toolbar, tvActs, tvBenefits, tvBrands, tvLevelExpire,
          tvLevelName, tvMemoryGift, tvMemoryValues, tvMilestoneRules, tvUpProgress, tvUpTip, vGuideline);
    }
    // Example: if both tvActs and tvUpTip are absent, tvActs is checked first, so id holds its
    // value and the message names it in package:id/tvActs form; tvUpTip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

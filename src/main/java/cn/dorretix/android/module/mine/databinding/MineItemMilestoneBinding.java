/*
 * Collects the ten child views of the mine_item_milestone layout into final fields beside the
 * FrameLayout root. These include a ProgressBar, an ImageButton, a SizeFitDraweeView and several
 * TextViews. Two inflate overloads create the view tree and feed its root to bind, and bind can
 * also be used on a tree already inflated from this layout. bind checks each id in a fixed order
 * and throws on the first one that has no view, so any binding that exists has every field set.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

/**
 * Holds view references only; values shown in the views, such as the progress of pbUpgrade, live
 * in the views themselves.
 */
public final class MineItemMilestoneBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageButton ibNote;

  @NonNull
  public final SizeFitDraweeView ivMilestone;

  @NonNull
  public final ProgressBar pbUpgrade;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvProgressEnd;

  @NonNull
  public final TextView tvProgressStart;

  @NonNull
  public final TextView tvProgressTip;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores its arguments without checking them. The non-null guarantee comes from bind, its only
   * caller.
   */
  private MineItemMilestoneBinding(@NonNull FrameLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout clContent, @NonNull ImageButton ibNote,
      @NonNull SizeFitDraweeView ivMilestone, @NonNull ProgressBar pbUpgrade,
      @NonNull TextView tvBenefit, @NonNull TextView tvProgressEnd, @NonNull TextView tvProgressStart,
      @NonNull TextView tvProgressTip, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.clContent = clContent;
    this.ibNote = ibNote;
    this.ivMilestone = ivMilestone;
    this.pbUpgrade = pbUpgrade;
    this.tvBenefit = tvBenefit;
    this.tvProgressEnd = tvProgressEnd;
    this.tvProgressStart = tvProgressStart;
    this.tvProgressTip = tvProgressTip;
    this.tvTitle = tvTitle;
  }

  /**
   * Typed as FrameLayout because bind casts the layout root to that class.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemMilestoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the view is neither attached nor given layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemMilestoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. When a parent is given, the root still gets layout
    // parameters from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.mine_item_milestone, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would make this call fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemMilestoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Ten lookups run in field order. For example, if clContent and tvTitle are both absent,
    // clContent is reached first and the message names it.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ibNote;
      ImageButton ibNote = ViewBindings.findChildViewById(rootView, id);
      if (ibNote == null) {
        break missingId;
      }

      id = R.id.ivMilestone;
      SizeFitDraweeView ivMilestone = ViewBindings.findChildViewById(rootView, id);
      if (ivMilestone == null) {
        break missingId;
      }

      id = R.id.pbUpgrade;
      ProgressBar pbUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (pbUpgrade == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvProgressEnd;
      TextView tvProgressEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressEnd == null) {
        break missingId;
      }

      id = R.id.tvProgressStart;
      TextView tvProgressStart = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressStart == null) {
        break missingId;
      }

      id = R.id.tvProgressTip;
      TextView tvProgressTip = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new MineItemMilestoneBinding((FrameLayout) rootView, btn, clContent, ibNote, ivMilestone,
          pbUpgrade, tvBenefit, tvProgressEnd, tvProgressStart, tvProgressTip, tvTitle);
    }
    // getResourceName maps the recorded id back to its resource name, and throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

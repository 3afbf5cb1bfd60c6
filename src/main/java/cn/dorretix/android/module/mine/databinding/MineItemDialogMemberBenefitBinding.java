/*
 * Holds typed references to the views of the mine_item_dialog_member_benefit layout, so callers
 * can reach them without doing their own lookups. A caller gets an instance from one of the
 * inflate methods, which inflate the layout and pass its root to bind, or calls bind directly on a
 * view tree already inflated from that layout. bind resolves twenty-three child views by id in a
 * fixed order. It either builds the instance or throws on the first id it cannot find. After
 * construction every field is final and non-null, so the binding stays valid for as long as the
 * view tree it wraps.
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

import cn.dorretix.android.module.mine.R;

/**
 * Implements ViewBinding and narrows getRoot to FrameLayout, because bind casts the layout root to
 * that class.
 */
public final class MineItemDialogMemberBenefitBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed only through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final Button btnSmall;

  @NonNull
  public final ConstraintLayout clBenefitCommonTitle;

  @NonNull
  public final ConstraintLayout clBenefitTitle;

  @NonNull
  public final ConstraintLayout clBirthdayHeader;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clSmallBtn;

  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final ImageView ivBirthdayTicket;

  @NonNull
  public final ImageView ivV1;

  @NonNull
  public final ImageView ivV2;

  @NonNull
  public final ImageView ivV3;

  @NonNull
  public final ImageView ivV4;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBenefitDesc;

  @NonNull
  public final TextView tvMemberBirthdayTip1;

  @NonNull
  public final TextView tvMemberBirthdayTip2;

  @NonNull
  public final TextView tvMemberBirthdayTip3;

  @NonNull
  public final TextView tvStatusOff;

  @NonNull
  public final TextView tvV1Desc;

  @NonNull
  public final TextView tvV2Desc;

  @NonNull
  public final TextView tvV3Desc;

  @NonNull
  public final TextView tvV4Desc;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null. The constructor itself does no checks and only stores its arguments.
   */
  private MineItemDialogMemberBenefitBinding(@NonNull FrameLayout rootView, @NonNull Button btn,
      @NonNull Button btnSmall, @NonNull ConstraintLayout clBenefitCommonTitle,
      @NonNull ConstraintLayout clBenefitTitle, @NonNull ConstraintLayout clBirthdayHeader,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clSmallBtn,
      @NonNull FrameLayout flBtn, @NonNull ImageView ivBirthdayTicket, @NonNull ImageView ivV1,
      @NonNull ImageView ivV2, @NonNull ImageView ivV3, @NonNull ImageView ivV4,
      @NonNull TextView tvBenefit, @NonNull TextView tvBenefitDesc,
      @NonNull TextView tvMemberBirthdayTip1, @NonNull TextView tvMemberBirthdayTip2,
      @NonNull TextView tvMemberBirthdayTip3, @NonNull TextView tvStatusOff,
      @NonNull TextView tvV1Desc, @NonNull TextView tvV2Desc, @NonNull TextView tvV3Desc,
      @NonNull TextView tvV4Desc) {
    this.rootView = rootView;
    this.btn = btn;
    this.btnSmall = btnSmall;
    this.clBenefitCommonTitle = clBenefitCommonTitle;
    this.clBenefitTitle = clBenefitTitle;
    this.clBirthdayHeader = clBirthdayHeader;
    this.clContainer = clContainer;
    this.clSmallBtn = clSmallBtn;
    this.flBtn = flBtn;
    this.ivBirthdayTicket = ivBirthdayTicket;
    this.ivV1 = ivV1;
    this.ivV2 = ivV2;
    this.ivV3 = ivV3;
    this.ivV4 = ivV4;
    this.tvBenefit = tvBenefit;
    this.tvBenefitDesc = tvBenefitDesc;
    this.tvMemberBirthdayTip1 = tvMemberBirthdayTip1;
    this.tvMemberBirthdayTip2 = tvMemberBirthdayTip2;
    this.tvMemberBirthdayTip3 = tvMemberBirthdayTip3;
    this.tvStatusOff = tvStatusOff;
    this.tvV1Desc = tvV1Desc;
    this.tvV2Desc = tvV2Desc;
    this.tvV3Desc = tvV3Desc;
    this.tvV4Desc = tvV4Desc;
  }

  /**
   * Returns the same FrameLayout that was passed to bind, typed so callers can use it without a
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container and nothing is attached. The caller must add getRoot() wherever it belongs.
   */
  @NonNull
  public static MineItemDialogMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, since the method then calls addView
   * on it.
   */
  @NonNull
  public static MineItemDialogMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from
    // parent. Because of that false, inflate returns the layout's own root rather than parent, and
    // attaching is left to the next step.
    View root = inflater.inflate(R.layout.mine_item_dialog_member_benefit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of a mine_item_dialog_member_benefit view tree whose root is a FrameLayout.
   * Any other root class makes the cast at the end throw ClassCastException, even after every
   * lookup has succeeded.
   */
  @NonNull
  public static MineItemDialogMemberBenefitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first is reported.
      // For example, with both btn and tvV4Desc missing, the message names btn.
      id = R.id.btn;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, and
      // returns null for a root that is not a ViewGroup. Such a root therefore fails on this first
      // lookup.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.btnSmall;
      Button btnSmall = ViewBindings.findChildViewById(rootView, id);
      if (btnSmall == null) {
        break missingId;
      }

      id = R.id.clBenefitCommonTitle;
      ConstraintLayout clBenefitCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitCommonTitle == null) {
        break missingId;
      }

      id = R.id.clBenefitTitle;
      ConstraintLayout clBenefitTitle = ViewBindings.findChildViewById(rootView, id);
      if (clBenefitTitle == null) {
        break missingId;
      }

      id = R.id.clBirthdayHeader;
      ConstraintLayout clBirthdayHeader = ViewBindings.findChildViewById(rootView, id);
      if (clBirthdayHeader == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clSmallBtn;
      ConstraintLayout clSmallBtn = ViewBindings.findChildViewById(rootView, id);
      if (clSmallBtn == null) {
        break missingId;
      }

      id = R.id.flBtn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.ivBirthdayTicket;
      ImageView ivBirthdayTicket = ViewBindings.findChildViewById(rootView, id);
      if (ivBirthdayTicket == null) {
        break missingId;
      }

      id = R.id.ivV1;
      ImageView ivV1 = ViewBindings.findChildViewById(rootView, id);
      if (ivV1 == null) {
        break missingId;
      }

      id = R.id.ivV2;
      ImageView ivV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivV2 == null) {
        break missingId;
      }

      id = R.id.ivV3;
      ImageView ivV3 = ViewBindings.findChildViewById(rootView, id);
      if (ivV3 == null) {
        break missingId;
      }

      id = R.id.ivV4;
      ImageView ivV4 = ViewBindings.findChildViewById(rootView, id);
      if (ivV4 == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefitDesc;
      TextView tvBenefitDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefitDesc == null) {
        break missingId;
      }

      id = R.id.tvMemberBirthdayTip1;
      TextView tvMemberBirthdayTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBirthdayTip1 == null) {
        break missingId;
      }

      id = R.id.tvMemberBirthdayTip2;
      TextView tvMemberBirthdayTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBirthdayTip2 == null) {
        break missingId;
      }

      id = R.id.tvMemberBirthdayTip3;
      TextView tvMemberBirthdayTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberBirthdayTip3 == null) {
        break missingId;
      }

      id = R.id.tvStatusOff;
      TextView tvStatusOff = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusOff == null) {
        break missingId;
      }

      id = R.id.tvV1Desc;
      TextView tvV1Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvV1Desc == null) {
        break missingId;
      }

      id = R.id.tvV2Desc;
      TextView tvV2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvV2Desc == null) {
        break missingId;
      }

      id = R.id.tvV3Desc;
      TextView tvV3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvV3Desc == null) {
        break missingId;
      }

      id = R.id.tvV4Desc;
      TextView tvV4Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvV4Desc == null) {
        break missingId;
      }

      // Reached only when all 23 lookups found a view. The cast assumes the layout's root is a
      // FrameLayout.
      return new MineItemDialogMemberBenefitBinding((FrameLayout) rootView, btn, btnSmall,
          clBenefitCommonTitle, clBenefitTitle, clBirthdayHeader, clContainer, clSmallBtn, flBtn,
          ivBirthdayTicket, ivV1, ivV2, ivV3, ivV4, tvBenefit, tvBenefitDesc,
          tvMemberBirthdayTip1, tvMemberBirthdayTip2, tvMemberBirthdayTip3, tvStatusOff, tvV1Desc,
          tvV2Desc, tvV3Desc, tvV4Desc);
    }
    // getResourceName turns the numeric id into its full resource name for the message, and throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate always receive either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the mine_item_dialog_member_benefit layout: a FrameLayout root containing a
 * ConstraintLayout container, a button inside a FrameLayout, two Fresco SimpleDraweeView images
 * and several TextViews, among them the labels tvV1Desc to tvV4Desc. Code that needs a fresh tree
 * calls inflate, which builds it from the resource, optionally attaches it and hands the root to
 * bind; code that already holds the tree calls bind directly. bind resolves all twelve children by
 * ID in declaration order and returns a holder whose public final fields cannot be reassigned
 * afterwards.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.mine.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class MineItemDialogMemberBenefitBinding implements ViewBinding {
  /**
   * The outer FrameLayout, distinct from clContainer, which is a child found by its own ID;
   * getRoot returns this outer view.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Also a FrameLayout, but a child found by ID inside the root, not the root itself.
   */
  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final SimpleDraweeView ivBenefit;

  @NonNull
  public final SimpleDraweeView ivBg;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvBenefitDesc;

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

  private MineItemDialogMemberBenefitBinding(@NonNull FrameLayout rootView, @NonNull Button btn,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flBtn,
      @NonNull SimpleDraweeView ivBenefit, @NonNull SimpleDraweeView ivBg,
      @NonNull TextView tvBenefit, @NonNull TextView tvBenefitDesc, @NonNull TextView tvStatusOff,
      @NonNull TextView tvV1Desc, @NonNull TextView tvV2Desc, @NonNull TextView tvV3Desc,
      @NonNull TextView tvV4Desc) {
    this.rootView = rootView;
    this.btn = btn;
    this.clContainer = clContainer;
    this.flBtn = flBtn;
    this.ivBenefit = ivBenefit;
    this.ivBg = ivBg;
    this.tvBenefit = tvBenefit;
    this.tvBenefitDesc = tvBenefitDesc;
    this.tvStatusOff = tvStatusOff;
    this.tvV1Desc = tvV1Desc;
    this.tvV2Desc = tvV2Desc;
    this.tvV3Desc = tvV3Desc;
    this.tvV4Desc = tvV4Desc;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemDialogMemberBenefitBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemDialogMemberBenefitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root rather than the parent; parent,
    // when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.mine_item_dialog_member_benefit, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must be
    // supplied together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemDialogMemberBenefitBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID in id before the lookup, so a break leaves the failing ID there.
    // With twelve lookups, a gap late in the list such as tvV4Desc means the eleven earlier
    // lookups all ran first; id is R.id.tvV4Desc at the break and the views already found are
    // discarded.
    missingId: {
      id = R.id.btn;
      Button btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.clContainer;
      ConstraintLayout clContainer = rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.flBtn;
      FrameLayout flBtn = rootView.findViewById(id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.ivBenefit;
      SimpleDraweeView ivBenefit = rootView.findViewById(id);
      if (ivBenefit == null) {
        break missingId;
      }

      id = R.id.ivBg;
      SimpleDraweeView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvBenefit;
      TextView tvBenefit = rootView.findViewById(id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tvBenefitDesc;
      TextView tvBenefitDesc = rootView.findViewById(id);
      if (tvBenefitDesc == null) {
        break missingId;
      }

      id = R.id.tvStatusOff;
      TextView tvStatusOff = rootView.findViewById(id);
      if (tvStatusOff == null) {
        break missingId;
      }

      id = R.id.tvV1Desc;
      TextView tvV1Desc = rootView.findViewById(id);
      if (tvV1Desc == null) {
        break missingId;
      }

      id = R.id.tvV2Desc;
      TextView tvV2Desc = rootView.findViewById(id);
      if (tvV2Desc == null) {
        break missingId;
      }

      id = R.id.tvV3Desc;
      TextView tvV3Desc = rootView.findViewById(id);
      if (tvV3Desc == null) {
        break missingId;
      }

      id = R.id.tvV4Desc;
      TextView tvV4Desc = rootView.findViewById(id);
      if (tvV4Desc == null) {
        break missingId;
      }

      // Only reached when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new MineItemDialogMemberBenefitBinding((FrameLayout) rootView, btn, clContainer, flBtn,
          ivBenefit, ivBg, tvBenefit, tvBenefitDesc, tvStatusOff, tvV1Desc, tvV2Desc, tvV3Desc,
          tvV4Desc);
    }
    // Converts the recorded ID to its resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

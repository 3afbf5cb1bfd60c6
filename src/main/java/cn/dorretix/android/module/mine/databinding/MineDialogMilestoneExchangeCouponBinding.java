/*
 * Binds layout mine_dialog_milestone_exchange_coupon, rooted in a ConstraintLayout, to a Button,
 * an ImageView and three TextViews. The inflate overloads create the tree and pass it to bind.
 * bind checks btnExchanged, ivCoupon, tvCouponType, tvNote and tvTitle in that order and builds
 * the binding only when all five are found; otherwise it throws, naming the first absent id.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineDialogMilestoneExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchanged;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvCouponType;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; the only caller is bind, which passes the root and the five children in declaration
   * order.
   */
  private MineDialogMilestoneExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchanged, @NonNull ImageView ivCoupon, @NonNull TextView tvCouponType,
      @NonNull TextView tvNote, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnExchanged = btnExchanged;
    this.ivCoupon = ivCoupon;
    this.tvCouponType = tvCouponType;
    this.tvNote = tvNote;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogMilestoneExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogMilestoneExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when a parent is given, so addView below is the only
    // attachment, and the inflated root is both what gets added and what is bound.
    View root = inflater.inflate(R.layout.mine_dialog_milestone_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogMilestoneExchangeCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only the first missing view in lookup order is reported; with tvNote and tvTitle both gone,
    // the message names tvNote, and once that is restored the next bind names tvTitle.
    missingId: {
      id = R.id.btnExchanged;
      Button btnExchanged = ViewBindings.findChildViewById(rootView, id);
      if (btnExchanged == null) {
        break missingId;
      }

      id = R.id.ivCoupon;
      ImageView ivCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tvCouponType;
      TextView tvCouponType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponType == null) {
        break missingId;
      }

      id = R.id.tvNote;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineDialogMilestoneExchangeCouponBinding((ConstraintLayout) rootView, btnExchanged,
          ivCoupon, tvCouponType, tvNote, tvTitle);
    }
    // The resource name, not the raw int, goes into the message, so the failure identifies the
    // child that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

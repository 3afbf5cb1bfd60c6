/*
 * Gives the order refund detail screen typed, non-null handles on the views of the
 * order_refund_detail layout, so callers read fields instead of looking ids up themselves. The
 * one-argument inflate delegates to the three-argument inflate, which builds the view tree and
 * hands its root to bind. bind looks up each id, wraps the toolbar view in its own binding and
 * passes the results to the private constructor. The fields are final and set once, so a binding
 * stays tied to the tree it was built from, and a new tree needs a new inflate or bind. If any
 * looked-up id is absent, bind throws instead of returning a partial binding.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.order.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private,
 * so holding one means every view listed here was found under its root.
 */
public final class OrderRefundDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; its type is ConstraintLayout
   * because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding only stores this checkbox; reading or changing its checked state is left to the
   * code that owns the binding.
   */
  @NonNull
  public final CheckBox cbRefundCash;

  @NonNull
  public final CheckBox cbRefundGiftCard;

  @NonNull
  public final ConstraintLayout clRefundCash;

  @NonNull
  public final ConstraintLayout clRefundGiftCard;

  @NonNull
  public final ConstraintLayout clRefundSecondReason;

  @NonNull
  public final Button confirmBtn;

  /**
   * Input fields are handed over as they are, with no validation or default text set here, so
   * callers read and check getText themselves.
   */
  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final FrameLayout flBottomBtn;

  @NonNull
  public final FrameLayout flGiftCardTipIcon;

  @NonNull
  public final FrameLayout flProductName;

  @NonNull
  public final FrameLayout flRefundFirstReason;

  @NonNull
  public final FrameLayout flTips1;

  @NonNull
  public final ImageView ivDouYinTipIcon;

  @NonNull
  public final ImageView ivExtendProduct;

  @NonNull
  public final ImageView ivFirstRightArrow;

  @NonNull
  public final ImageView ivGiftCardTipIcon;

  @NonNull
  public final LinearLayout llInnerAlipayInfo;

  @NonNull
  public final LinearLayout llRefundAlipay;

  @NonNull
  public final LinearLayout llRefundCashPrice;

  @NonNull
  public final LinearLayout llRefundGiftPrice;

  @NonNull
  public final LinearLayout llTipNotSupportDouYin;

  /**
   * Declared as SizeFitDraweeView, so the element with this id must be that class or a subclass,
   * otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SizeFitDraweeView svProductImg;

  /**
   * Not a raw view: bind wraps the view with id toolbar in BaseToolbarWhiteBinding, so the
   * toolbar's own children are reached through this nested binding.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvArrivalStoreTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvRefundCash;

  @NonNull
  public final TextView tvRefundFirstReason;

  @NonNull
  public final TextView tvRefundGiftCard;

  @NonNull
  public final TextView tvRefundGiftCardPrice;

  @NonNull
  public final TextView tvRefundMoney;

  @NonNull
  public final TextView tvRefundSecondReason;

  @NonNull
  public final TextView tvRefundTitle;

  @NonNull
  public final TextView tvRefundTotalMoney;

  @NonNull
  public final TextView tvSecondLabel;

  @NonNull
  public final TextView tvShotStoreName;

  @NonNull
  public final TextView tvTips1;

  /**
   * Only stores references and checks nothing itself, so the non-null guarantee on the public
   * fields rests on bind having rejected any missing view before calling it.
   */
  private OrderRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbRefundCash, @NonNull CheckBox cbRefundGiftCard,
      @NonNull ConstraintLayout clRefundCash, @NonNull ConstraintLayout clRefundGiftCard,
      @NonNull ConstraintLayout clRefundSecondReason, @NonNull Button confirmBtn,
      @NonNull EditText etAlipayAccount, @NonNull EditText etAlipayName,
      @NonNull FrameLayout flBottomBtn, @NonNull FrameLayout flGiftCardTipIcon,
      @NonNull FrameLayout flProductName, @NonNull FrameLayout flRefundFirstReason,
      @NonNull FrameLayout flTips1, @NonNull ImageView ivDouYinTipIcon,
      @NonNull ImageView ivExtendProduct, @NonNull ImageView ivFirstRightArrow,
      @NonNull ImageView ivGiftCardTipIcon, @NonNull LinearLayout llInnerAlipayInfo,
      @NonNull LinearLayout llRefundAlipay, @NonNull LinearLayout llRefundCashPrice,
      @NonNull LinearLayout llRefundGiftPrice, @NonNull LinearLayout llTipNotSupportDouYin,
      @NonNull SizeFitDraweeView svProductImg, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvArrivalStoreTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvProductName, @NonNull TextView tvRefundCash,
      @NonNull TextView tvRefundFirstReason, @NonNull TextView tvRefundGiftCard,
      @NonNull TextView tvRefundGiftCardPrice, @NonNull TextView tvRefundMoney,
      @NonNull TextView tvRefundSecondReason, @NonNull TextView tvRefundTitle,
      @NonNull TextView tvRefundTotalMoney, @NonNull TextView tvSecondLabel,
      @NonNull TextView tvShotStoreName, @NonNull TextView tvTips1) {
    this.rootView = rootView;
    this.cbRefundCash = cbRefundCash;
    this.cbRefundGiftCard = cbRefundGiftCard;
    this.clRefundCash = clRefundCash;
    this.clRefundGiftCard = clRefundGiftCard;
    this.clRefundSecondReason = clRefundSecondReason;
    this.confirmBtn = confirmBtn;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.flBottomBtn = flBottomBtn;
    this.flGiftCardTipIcon = flGiftCardTipIcon;
    this.flProductName = flProductName;
    this.flRefundFirstReason = flRefundFirstReason;
    this.flTips1 = flTips1;
    this.ivDouYinTipIcon = ivDouYinTipIcon;
    this.ivExtendProduct = ivExtendProduct;
    this.ivFirstRightArrow = ivFirstRightArrow;
    this.ivGiftCardTipIcon = ivGiftCardTipIcon;
    this.llInnerAlipayInfo = llInnerAlipayInfo;
    this.llRefundAlipay = llRefundAlipay;
    this.llRefundCashPrice = llRefundCashPrice;
    this.llRefundGiftPrice = llRefundGiftPrice;
    this.llTipNotSupportDouYin = llTipNotSupportDouYin;
    this.svProductImg = svProductImg;
    // Receives the nested toolbar binding built in bind, not the View that was found for the
    // toolbar id.
    this.toolbar = toolbar;
    this.tvArrivalStoreTime = tvArrivalStoreTime;
    this.tvOrderNo = tvOrderNo;
    this.tvProductName = tvProductName;
    this.tvRefundCash = tvRefundCash;
    this.tvRefundFirstReason = tvRefundFirstReason;
    this.tvRefundGiftCard = tvRefundGiftCard;
    this.tvRefundGiftCardPrice = tvRefundGiftCardPrice;
    this.tvRefundMoney = tvRefundMoney;
    this.tvRefundSecondReason = tvRefundSecondReason;
    this.tvRefundTitle = tvRefundTitle;
    this.tvRefundTotalMoney = tvRefundTotalMoney;
    this.tvSecondLabel = tvSecondLabel;
    this.tvShotStoreName = tvShotStoreName;
    this.tvTips1 = tvTips1;
  }

  /**
   * Returns the same root instance on every call; this is the view a host should display, for
   * example through setContentView.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree: parent is null and attachToParent is false, so the root gets no layout
   * params from a parent and is not added anywhere.
   */
  @NonNull
  public static OrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView below would otherwise
   * throw NullPointerException.
   */
  @NonNull
  public static OrderRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still lets a non-null parent supply LayoutParams for the
    // root, while leaving the actual attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.order_refund_detail, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent before bind runs, so the binding is built over a
      // tree that is already attached.
      parent.addView(root);
    }
    // Binding happens after inflation in both branches; a missing id therefore surfaces as the
    // NullPointerException thrown by bind, after the root may already have been added to parent.
    return bind(root);
  }

  /**
   * Also usable on a tree inflated elsewhere, as long as it holds views with all the ids below and
   * its root is a ConstraintLayout; otherwise the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static OrderRefundDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block used as a forward jump: a failed lookup breaks out to the error path after the
    // block, while full success returns from inside it, so control only reaches the code after the
    // block when a view is missing.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id that was not
      // found; lookups run in this order, so if both cbRefundCash and tvTips1 were absent, only
      // cbRefundCash would be reported.
      id = R.id.cbRefundCash;
      // findChildViewById returns null when no view with this id is found under rootView, and null
      // is the only failure tested here.
      CheckBox cbRefundCash = ViewBindings.findChildViewById(rootView, id);
      if (cbRefundCash == null) {
        break missingId;
      }

      id = R.id.cbRefundGiftCard;
      CheckBox cbRefundGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (cbRefundGiftCard == null) {
        break missingId;
      }

      id = R.id.clRefundCash;
      ConstraintLayout clRefundCash = ViewBindings.findChildViewById(rootView, id);
      if (clRefundCash == null) {
        break missingId;
      }

      id = R.id.clRefundGiftCard;
      ConstraintLayout clRefundGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (clRefundGiftCard == null) {
        break missingId;
      }

      id = R.id.clRefundSecondReason;
      ConstraintLayout clRefundSecondReason = ViewBindings.findChildViewById(rootView, id);
      if (clRefundSecondReason == null) {
        break missingId;
      }

      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.etAlipayAccount;
      EditText etAlipayAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayAccount == null) {
        break missingId;
      }

      id = R.id.etAlipayName;
      EditText etAlipayName = ViewBindings.findChildViewById(rootView, id);
      if (etAlipayName == null) {
        break missingId;
      }

      id = R.id.flBottomBtn;
      FrameLayout flBottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBtn == null) {
        break missingId;
      }

      id = R.id.flGiftCardTipIcon;
      FrameLayout flGiftCardTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (flGiftCardTipIcon == null) {
        break missingId;
      }

      id = R.id.flProductName;
      FrameLayout flProductName = ViewBindings.findChildViewById(rootView, id);
      if (flProductName == null) {
        break missingId;
      }

      id = R.id.flRefundFirstReason;
      FrameLayout flRefundFirstReason = ViewBindings.findChildViewById(rootView, id);
      if (flRefundFirstReason == null) {
        break missingId;
      }

      id = R.id.flTips1;
      FrameLayout flTips1 = ViewBindings.findChildViewById(rootView, id);
      if (flTips1 == null) {
        break missingId;
      }

      id = R.id.ivDouYinTipIcon;
      ImageView ivDouYinTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDouYinTipIcon == null) {
        break missingId;
      }

      id = R.id.ivExtendProduct;
      ImageView ivExtendProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivExtendProduct == null) {
        break missingId;
      }

      id = R.id.ivFirstRightArrow;
      ImageView ivFirstRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstRightArrow == null) {
        break missingId;
      }

      id = R.id.ivGiftCardTipIcon;
      ImageView ivGiftCardTipIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCardTipIcon == null) {
        break missingId;
      }

      id = R.id.llInnerAlipayInfo;
      LinearLayout llInnerAlipayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInnerAlipayInfo == null) {
        break missingId;
      }

      id = R.id.llRefundAlipay;
      LinearLayout llRefundAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAlipay == null) {
        break missingId;
      }

      id = R.id.llRefundCashPrice;
      LinearLayout llRefundCashPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRefundCashPrice == null) {
        break missingId;
      }

      id = R.id.llRefundGiftPrice;
      LinearLayout llRefundGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (llRefundGiftPrice == null) {
        break missingId;
      }

      id = R.id.llTipNotSupportDouYin;
      LinearLayout llTipNotSupportDouYin = ViewBindings.findChildViewById(rootView, id);
      if (llTipNotSupportDouYin == null) {
        break missingId;
      }

      id = R.id.svProductImg;
      SizeFitDraweeView svProductImg = ViewBindings.findChildViewById(rootView, id);
      if (svProductImg == null) {
        break missingId;
      }

      // Fetched as a plain View because it is only handed to BaseToolbarWhiteBinding.bind, which
      // does its own lookups inside the toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens right after the null check and before the remaining text views are looked
      // up, so a failure inside the nested bind would stop this method before those lookups.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvArrivalStoreTime;
      TextView tvArrivalStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStoreTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvRefundCash;
      TextView tvRefundCash = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundCash == null) {
        break missingId;
      }

      id = R.id.tvRefundFirstReason;
      TextView tvRefundFirstReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundFirstReason == null) {
        break missingId;
      }

      id = R.id.tvRefundGiftCard;
      TextView tvRefundGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundGiftCard == null) {
        break missingId;
      }

      id = R.id.tvRefundGiftCardPrice;
      TextView tvRefundGiftCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundGiftCardPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundMoney;
      TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundMoney == null) {
        break missingId;
      }

      id = R.id.tvRefundSecondReason;
      TextView tvRefundSecondReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundSecondReason == null) {
        break missingId;
      }

      id = R.id.tvRefundTitle;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundTotalMoney;
      TextView tvRefundTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTotalMoney == null) {
        break missingId;
      }

      id = R.id.tvSecondLabel;
      TextView tvSecondLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondLabel == null) {
        break missingId;
      }

      id = R.id.tvShotStoreName;
      TextView tvShotStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvShotStoreName == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTips1 == null) {
        break missingId;
      }

      // Every local is non-null by this point, so the constructor receives a complete set; the
      // cast requires the layout's root element to be a ConstraintLayout.
      return new OrderRefundDetailBinding((ConstraintLayout) rootView, cbRefundCash,
          cbRefundGiftCard, clRefundCash, clRefundGiftCard, clRefundSecondReason, confirmBtn,
          etAlipayAccount, etAlipayName, flBottomBtn, flGiftCardTipIcon, flProductName,
          flRefundFirstReason, flTips1, ivDouYinTipIcon, ivExtendProduct, ivFirstRightArrow,
          ivGiftCardTipIcon, llInnerAlipayInfo, llRefundAlipay, llRefundCashPrice, llRefundGiftPrice,
          llTipNotSupportDouYin, svProductImg, binding_toolbar, tvArrivalStoreTime, tvOrderNo,
          tvProductName, tvRefundCash, tvRefundFirstReason, tvRefundGiftCard, tvRefundGiftCardPrice,
          tvRefundMoney, tvRefundSecondReason, tvRefundTitle, tvRefundTotalMoney, tvSecondLabel,
          tvShotStoreName, tvTips1);
    }
    // Turns the numeric id left in id into its resource name, so a missing tvOrderNo is reported
    // by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull return of bind honest: no binding with a null field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

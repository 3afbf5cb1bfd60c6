/*
 * Binds the choose-product dialog layout to typed fields. An inflate call builds the view tree
 * from R.layout.choose_product_dialog_choose_product and hands its root to bind. bind finds each
 * required child by id and passes them all to the private constructor. The resulting object only
 * holds references: it sets no text, adapters, listeners or visibility, so callers fill the eight
 * RecyclerViews and the TextViews afterwards. The bottom-bar views come in Blue and Gold variants,
 * and both sets are bound together, so a missing view of either colour makes bind throw.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.chooseproduct.R;

/**
 * Every field is final and set once in the constructor. A layout change that adds, renames or
 * removes an id therefore needs matching edits to the fields, the constructor argument list and
 * bind.
 */
public final class ChooseProductDialogChooseProductBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type narrows the ViewBinding root
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first in bind, so when this and any other view are both missing, the exception names
   * flBottom.
   */
  @NonNull
  public final FrameLayout flBottom;

  /**
   * First of the Blue bottom-bar set (frame, discount tip, origin price, submit, total money and
   * its label). Each has a Gold counterpart with the same role, and nothing in this class picks
   * which set is shown.
   */
  @NonNull
  public final FrameLayout flBottomBlue;

  @NonNull
  public final FrameLayout flBottomGold;

  @NonNull
  public final FrameLayout flRetailLabel;

  /**
   * Holds only the view; no click listener is attached here, so closing the dialog has to be wired
   * by whoever uses the binding.
   */
  @NonNull
  public final ImageView ivClose;

  /**
   * First of eight RecyclerViews. None gets a layout manager or adapter in this class, and a
   * RecyclerView without a layout manager lays out no items.
   */
  @NonNull
  public final RecyclerView rvGongGe;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductNum;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView rvProductTypeTips;

  @NonNull
  public final RecyclerView rvRetail;

  @NonNull
  public final RecyclerView rvRetailLabel;

  @NonNull
  public final RecyclerView rvUpgrade;

  /**
   * Unlike the discount tips below, this TextView has no Blue or Gold twin.
   */
  @NonNull
  public final TextView tvComposeDiscountTip;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDiscountTipBlue;

  @NonNull
  public final TextView tvDiscountTipGold;

  @NonNull
  public final TextView tvOriginPriceBlue;

  @NonNull
  public final TextView tvOriginPriceGold;

  @NonNull
  public final TextView tvSubmitBlue;

  @NonNull
  public final TextView tvSubmitGold;

  @NonNull
  public final TextView tvTotalMoneyBlue;

  @NonNull
  public final TextView tvTotalMoneyGold;

  @NonNull
  public final TextView tvTotalMoneyLabelBlue;

  @NonNull
  public final TextView tvTotalMoneyLabelGold;

  /**
   * Looked up last in bind, so its id is reported only when all other 25 views were found.
   */
  @NonNull
  public final TextView tvTypeTips;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked that every argument is non-null. Arguments follow the field order.
   */
  private ChooseProductDialogChooseProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flBottomBlue,
      @NonNull FrameLayout flBottomGold, @NonNull FrameLayout flRetailLabel,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvGongGe, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvProductNum, @NonNull RecyclerView rvProductType,
      @NonNull RecyclerView rvProductTypeTips, @NonNull RecyclerView rvRetail,
      @NonNull RecyclerView rvRetailLabel, @NonNull RecyclerView rvUpgrade,
      @NonNull TextView tvComposeDiscountTip, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDiscountTipBlue, @NonNull TextView tvDiscountTipGold,
      @NonNull TextView tvOriginPriceBlue, @NonNull TextView tvOriginPriceGold,
      @NonNull TextView tvSubmitBlue, @NonNull TextView tvSubmitGold,
      @NonNull TextView tvTotalMoneyBlue, @NonNull TextView tvTotalMoneyGold,
      @NonNull TextView tvTotalMoneyLabelBlue, @NonNull TextView tvTotalMoneyLabelGold,
      @NonNull TextView tvTypeTips) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flBottomBlue = flBottomBlue;
    this.flBottomGold = flBottomGold;
    this.flRetailLabel = flRetailLabel;
    this.ivClose = ivClose;
    this.rvGongGe = rvGongGe;
    this.rvProduct = rvProduct;
    this.rvProductNum = rvProductNum;
    this.rvProductType = rvProductType;
    this.rvProductTypeTips = rvProductTypeTips;
    this.rvRetail = rvRetail;
    this.rvRetailLabel = rvRetailLabel;
    this.rvUpgrade = rvUpgrade;
    this.tvComposeDiscountTip = tvComposeDiscountTip;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDiscountTipBlue = tvDiscountTipBlue;
    this.tvDiscountTipGold = tvDiscountTipGold;
    this.tvOriginPriceBlue = tvOriginPriceBlue;
    this.tvOriginPriceGold = tvOriginPriceGold;
    this.tvSubmitBlue = tvSubmitBlue;
    this.tvSubmitGold = tvSubmitGold;
    this.tvTotalMoneyBlue = tvTotalMoneyBlue;
    this.tvTotalMoneyGold = tvTotalMoneyGold;
    this.tvTotalMoneyLabelBlue = tvTotalMoneyLabelBlue;
    this.tvTotalMoneyLabelGold = tvTotalMoneyLabelGold;
    this.tvTypeTips = tvTypeTips;
  }

  /**
   * Returns the same ConstraintLayout that bind received and cast. This is the view to hand to
   * whatever hosts the dialog's content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater has no parent to build LayoutParams from, so the root's
   * layout_width and layout_height from XML are not applied, and the view is left unattached.
   */
  @NonNull
  public static ChooseProductDialogChooseProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets proper LayoutParams, while keeping
   * attachToRoot false. Attaching manually afterwards means bind always receives the layout's own
   * root rather than the parent, which the ConstraintLayout cast in bind depends on. If
   * attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ChooseProductDialogChooseProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.choose_product_dialog_choose_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere from this layout. The argument must be a
   * ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ChooseProductDialogChooseProductBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is assigned before every lookup, so after a break it still holds the id that failed. The
    // labeled block lets all 26 failure points share the single throw after it.
    missingId: {
      id = R.id.flBottom;
      // findChildViewById searches rootView's children and their descendants, so rootView's own id
      // does not satisfy a lookup. Each result is cast to the declared variable type, so a layout
      // element of the wrong class throws ClassCastException here instead of yielding null.
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flBottomBlue;
      FrameLayout flBottomBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBlue == null) {
        break missingId;
      }

      id = R.id.flBottomGold;
      FrameLayout flBottomGold = ViewBindings.findChildViewById(rootView, id);
      if (flBottomGold == null) {
        break missingId;
      }

      id = R.id.flRetailLabel;
      FrameLayout flRetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (flRetailLabel == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvGongGe;
      RecyclerView rvGongGe = ViewBindings.findChildViewById(rootView, id);
      if (rvGongGe == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvProductNum;
      RecyclerView rvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (rvProductNum == null) {
        break missingId;
      }

      id = R.id.rvProductType;
      RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
      if (rvProductType == null) {
        break missingId;
      }

      id = R.id.rvProductTypeTips;
      RecyclerView rvProductTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (rvProductTypeTips == null) {
        break missingId;
      }

      id = R.id.rvRetail;
      RecyclerView rvRetail = ViewBindings.findChildViewById(rootView, id);
      if (rvRetail == null) {
        break missingId;
      }

      id = R.id.rvRetailLabel;
      RecyclerView rvRetailLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvRetailLabel == null) {
        break missingId;
      }

      id = R.id.rvUpgrade;
      RecyclerView rvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvComposeDiscountTip;
      TextView tvComposeDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvComposeDiscountTip == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountTipBlue;
      TextView tvDiscountTipBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTipBlue == null) {
        break missingId;
      }

      id = R.id.tvDiscountTipGold;
      TextView tvDiscountTipGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountTipGold == null) {
        break missingId;
      }

      id = R.id.tvOriginPriceBlue;
      TextView tvOriginPriceBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceBlue == null) {
        break missingId;
      }

      id = R.id.tvOriginPriceGold;
      TextView tvOriginPriceGold = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPriceGold == null) {
        break missingId;
      }

      id = R.id.tvSubmitBlue;
      TextView tvSubmitBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitBlue == null) {
        break missingId;
      }

      id = R.id.tvSubmitGold;
      TextView tvSubmitGold = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmitGold == null) {
        break missingId;
      }

      id = R.id.tvTotalMoneyBlue;
      TextView tvTotalMoneyBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyBlue == null) {
        break missingId;
      }

      id = R.id.tvTotalMoneyGold;
      TextView tvTotalMoneyGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyGold == null) {
        break missingId;
      }

      id = R.id.tvTotalMoneyLabelBlue;
      TextView tvTotalMoneyLabelBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyLabelBlue == null) {
        break missingId;
      }

      id = R.id.tvTotalMoneyLabelGold;
      TextView tvTotalMoneyLabelGold = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoneyLabelGold == null) {
        break missingId;
      }

      id = R.id.tvTypeTips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null.
      return new ChooseProductDialogChooseProductBinding((ConstraintLayout) rootView, flBottom,
          flBottomBlue, flBottomGold, flRetailLabel, ivClose, rvGongGe, rvProduct, rvProductNum,
          rvProductType, rvProductTypeTips, rvRetail, rvRetailLabel, rvUpgrade, tvComposeDiscountTip,
          tvDialogTitle, tvDiscountTipBlue, tvDiscountTipGold, tvOriginPriceBlue,
          tvOriginPriceGold, tvSubmitBlue, tvSubmitGold, tvTotalMoneyBlue, tvTotalMoneyGold,
          tvTotalMoneyLabelBlue, tvTotalMoneyLabelGold, tvTypeTips);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. The
    // exception is a NullPointerException even though nothing null was dereferenced, so callers
    // catching it see that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

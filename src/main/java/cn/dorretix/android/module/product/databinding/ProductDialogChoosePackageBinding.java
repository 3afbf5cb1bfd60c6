/*
 * Binds the product_dialog_choose_package layout to eighteen child views: three RecyclerViews, a
 * close ImageView, a bottom FrameLayout, a title TextView, and six Blue and Gold pairs of a
 * container, confirm text, discount, discount label, total money and total money label. Both
 * members of each pair are bound together, so the layout has to contain both, and this class sets
 * no visibility on either. inflate builds the tree and calls bind. bind resolves the IDs in
 * declaration order and throws on the first absent one.
 */
package cn.dorretix.android.module.product.databinding;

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

import cn.dorretix.android.module.product.R;

public final class ProductDialogChoosePackageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * flBottom, flBottomBlue and flBottomGold are looked up separately as independent references.
   * The binding does not record how they nest.
   */
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flBottomBlue;

  /**
   * Declared as ConstraintLayout although flBottomBlue is a FrameLayout. The layout must match
   * these types, or bind throws ClassCastException at the lookup.
   */
  @NonNull
  public final ConstraintLayout flBottomGold;

  @NonNull
  public final ImageView ivClose;

  /**
   * The three RecyclerViews are only found here. The binding attaches no adapter or layout
   * manager, so each needs both from the caller before it shows items.
   */
  @NonNull
  public final RecyclerView rvPackageLabel;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductTypeTips;

  @NonNull
  public final TextView tvConfirmBlue;

  @NonNull
  public final TextView tvConfirmGold;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDiscountBlue;

  @NonNull
  public final TextView tvDiscountGold;

  @NonNull
  public final TextView tvDiscountLabelBlue;

  @NonNull
  public final TextView tvDiscountLabelGold;

  @NonNull
  public final TextView tvTotalMoneyBlue;

  @NonNull
  public final TextView tvTotalMoneyGold;

  @NonNull
  public final TextView tvTotalMoneyLabelBlue;

  @NonNull
  public final TextView tvTotalMoneyLabelGold;

  /**
   * The constructor is private, so instances come only from bind, which passes every argument as a
   * found, non-null view.
   */
  private ProductDialogChoosePackageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flBottomBlue,
      @NonNull ConstraintLayout flBottomGold, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvPackageLabel, @NonNull RecyclerView rvProduct,
      @NonNull RecyclerView rvProductTypeTips, @NonNull TextView tvConfirmBlue,
      @NonNull TextView tvConfirmGold, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDiscountBlue, @NonNull TextView tvDiscountGold,
      @NonNull TextView tvDiscountLabelBlue, @NonNull TextView tvDiscountLabelGold,
      @NonNull TextView tvTotalMoneyBlue, @NonNull TextView tvTotalMoneyGold,
      @NonNull TextView tvTotalMoneyLabelBlue, @NonNull TextView tvTotalMoneyLabelGold) {
    this.rootView = rootView;
    this.flBottom = flBottom;
    this.flBottomBlue = flBottomBlue;
    this.flBottomGold = flBottomGold;
    this.ivClose = ivClose;
    this.rvPackageLabel = rvPackageLabel;
    this.rvProduct = rvProduct;
    this.rvProductTypeTips = rvProductTypeTips;
    this.tvConfirmBlue = tvConfirmBlue;
    this.tvConfirmGold = tvConfirmGold;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDiscountBlue = tvDiscountBlue;
    this.tvDiscountGold = tvDiscountGold;
    this.tvDiscountLabelBlue = tvDiscountLabelBlue;
    this.tvDiscountLabelGold = tvDiscountLabelGold;
    this.tvTotalMoneyBlue = tvTotalMoneyBlue;
    this.tvTotalMoneyGold = tvTotalMoneyGold;
    this.tvTotalMoneyLabelBlue = tvTotalMoneyLabelBlue;
    this.tvTotalMoneyLabelGold = tvTotalMoneyLabelGold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogChoosePackageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes produce no layout params until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogChoosePackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. If attachToParent is true and parent is null, the addView call
    // below throws a NullPointerException.
    View root = inflater.inflate(R.layout.product_dialog_choose_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogChoosePackageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // Example: if tvDiscountGold and tvTotalMoneyBlue are both missing, the block exits at
    // tvDiscountGold, the twelfth lookup, and the message names only that ID. Once that is fixed,
    // the next run reports tvTotalMoneyBlue, the fifteenth.
    missingId: {
      id = R.id.flBottom;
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
      ConstraintLayout flBottomGold = ViewBindings.findChildViewById(rootView, id);
      if (flBottomGold == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvPackageLabel;
      // Each generic lookup result is cast to the declared local type, so a view of the wrong
      // class under an ID throws ClassCastException rather than being reported as missing.
      RecyclerView rvPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageLabel == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvProductTypeTips;
      RecyclerView rvProductTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (rvProductTypeTips == null) {
        break missingId;
      }

      // From here the Blue and Gold TextViews alternate feature by feature, and each one is
      // required even if a screen only uses one colour set.
      id = R.id.tvConfirmBlue;
      TextView tvConfirmBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmBlue == null) {
        break missingId;
      }

      id = R.id.tvConfirmGold;
      TextView tvConfirmGold = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGold == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvDiscountBlue;
      TextView tvDiscountBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountBlue == null) {
        break missingId;
      }

      id = R.id.tvDiscountGold;
      TextView tvDiscountGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountGold == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabelBlue;
      TextView tvDiscountLabelBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabelBlue == null) {
        break missingId;
      }

      id = R.id.tvDiscountLabelGold;
      TextView tvDiscountLabelGold = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLabelGold == null) {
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

      // The arguments must follow the constructor's parameter order. Swapping two TextViews still
      // compiles but binds the wrong views, for example passing tvDiscountGold where
      // tvDiscountBlue is expected.
      return new ProductDialogChoosePackageBinding((ConstraintLayout) rootView, flBottom,
          flBottomBlue, flBottomGold, ivClose, rvPackageLabel, rvProduct, rvProductTypeTips,
          tvConfirmBlue, tvConfirmGold, tvDialogTitle, tvDiscountBlue, tvDiscountGold,
          tvDiscountLabelBlue, tvDiscountLabelGold, tvTotalMoneyBlue, tvTotalMoneyGold,
          tvTotalMoneyLabelBlue, tvTotalMoneyLabelGold);
    }
    // id still holds the ID of the lookup that broke out, and getResourceName turns it into its
    // readable package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout choose_product_item_product_upgrade_gongge, whose root is a LinearLayout, to
 * six child views: two LinearLayouts, a WrapDraweeView from the shared base UI package, and three
 * TextViews. inflate builds the tree and passes it to bind. bind checks each id in a fixed order
 * and calls the private constructor only if all six are found, so every public field is non-null.
 * The blue and gold views are separate fields, so callers can reach each of them on its own.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductItemProductUpgradeGonggeBinding implements ViewBinding {
  /**
   * The root, exposed through getRoot; bind casts the view it receives to LinearLayout before
   * storing it here.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDiscountBlue;

  @NonNull
  public final LinearLayout llDiscountGold;

  /**
   * Typed as WrapDraweeView rather than a platform view, so the layout must use that class under
   * this id, or assigning the lookup result throws ClassCastException.
   */
  @NonNull
  public final WrapDraweeView svProduct;

  @NonNull
  public final TextView tvDiscountBlue;

  @NonNull
  public final TextView tvDiscountGold;

  @NonNull
  public final TextView tvName;

  private ChooseProductItemProductUpgradeGonggeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llDiscountBlue, @NonNull LinearLayout llDiscountGold,
      @NonNull WrapDraweeView svProduct, @NonNull TextView tvDiscountBlue,
      @NonNull TextView tvDiscountGold, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llDiscountBlue = llDiscountBlue;
    this.llDiscountGold = llDiscountGold;
    this.svProduct = svProduct;
    this.tvDiscountBlue = tvDiscountBlue;
    this.tvDiscountGold = tvDiscountGold;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent; the root has no container layout parameters until the caller adds
   * it.
   */
  @NonNull
  public static ChooseProductItemProductUpgradeGonggeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemProductUpgradeGonggeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns this layout's root rather than the parent;
    // addView below does the attaching only on request.
    View root = inflater.inflate(R.layout.choose_product_item_product_upgrade_gongge, parent, false);
    // Needs a non-null parent when attachToParent is true; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductItemProductUpgradeGonggeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null leaves the block with id set to that view, so
    // only one missing view is ever reported.
    missingId: {
      id = R.id.llDiscountBlue;
      LinearLayout llDiscountBlue = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountBlue == null) {
        break missingId;
      }

      id = R.id.llDiscountGold;
      LinearLayout llDiscountGold = ViewBindings.findChildViewById(rootView, id);
      if (llDiscountGold == null) {
        break missingId;
      }

      // If this WrapDraweeView lookup fails, the blue and gold LinearLayouts have already been
      // found but are discarded, and no binding is returned.
      id = R.id.svProduct;
      WrapDraweeView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All six children were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ChooseProductItemProductUpgradeGonggeBinding((LinearLayout) rootView,
          llDiscountBlue, llDiscountGold, svProduct, tvDiscountBlue, tvDiscountGold, tvName);
    }
    // Converts the failing id into its resource name for the message; an id these resources do not
    // know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the cart_item_cart_prod_required_retail layout to typed, final fields. The
 * root of this layout is a LinearLayout. inflate builds the tree from the layout resource and
 * passes its root to bind. bind can also be used on its own for a tree inflated elsewhere. It
 * resolves the sixteen child views by id, one after another, and either hands them with the root
 * to the private constructor or throws an exception naming the first id it could not find. Two
 * separate cover views and two separate price and name text views are looked up independently,
 * each under its own id.
 */
package cn.dorretix.android.service.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.service.cart.R;

public final class CartItemCartProdRequiredRetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind casts the given view to LinearLayout to
   * fill it, so passing a view of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clProduct;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final SizeFitDraweeView ivProdCover;

  @NonNull
  public final SizeFitDraweeView ivRetailProdCover;

  @NonNull
  public final LinearLayout llMultipleSku;

  @NonNull
  public final LinearLayout llSelectedInfo;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdPrice;

  @NonNull
  public final TextView tvRetailPrice;

  @NonNull
  public final TextView tvRetailProdName;

  @NonNull
  public final TextView tvRetailSkuName;

  @NonNull
  public final TextView tvRetailSkuNum;

  @NonNull
  public final TextView tvSelectedInfo;

  private CartItemCartProdRequiredRetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout clProduct, @NonNull View divider, @NonNull ImageView ivArrowDown,
      @NonNull SizeFitDraweeView ivProdCover, @NonNull SizeFitDraweeView ivRetailProdCover,
      @NonNull LinearLayout llMultipleSku, @NonNull LinearLayout llSelectedInfo,
      @NonNull TextView tvProdName, @NonNull TextView tvProdPrice,
      @NonNull TextView tvRetailPrice, @NonNull TextView tvRetailProdName,
      @NonNull TextView tvRetailSkuName, @NonNull TextView tvRetailSkuNum,
      @NonNull TextView tvSelectedInfo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelect = cbSelect;
    this.clProduct = clProduct;
    this.divider = divider;
    this.ivArrowDown = ivArrowDown;
    this.ivProdCover = ivProdCover;
    this.ivRetailProdCover = ivRetailProdCover;
    this.llMultipleSku = llMultipleSku;
    this.llSelectedInfo = llSelectedInfo;
    this.tvProdName = tvProdName;
    this.tvProdPrice = tvProdPrice;
    this.tvRetailPrice = tvRetailPrice;
    this.tvRetailProdName = tvRetailProdName;
    this.tvRetailSkuName = tvRetailSkuName;
    this.tvRetailSkuNum = tvRetailSkuNum;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so no layout params are generated for the root and the caller must
   * supply them when attaching it.
   */
  @NonNull
  public static CartItemCartProdRequiredRetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemCartProdRequiredRetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so it can build matching layout params; attaching is always
    // left to the explicit addView below, which keeps root pointing at this layout's root for
    // bind.
    View root = inflater.inflate(R.layout.cart_item_cart_prod_required_retail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemCartProdRequiredRetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Lookups run in the listed order, and the first one to return null breaks out of this block
    // to the throw, so only the earliest missing view is ever reported; e.g. with ivProdCover
    // present and ivRetailProdCover absent, id ends as R.id.ivRetailProdCover.
    missingId: {
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.clProduct;
      ConstraintLayout clProduct = ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivProdCover;
      SizeFitDraweeView ivProdCover = ViewBindings.findChildViewById(rootView, id);
      if (ivProdCover == null) {
        break missingId;
      }

      id = R.id.ivRetailProdCover;
      SizeFitDraweeView ivRetailProdCover = ViewBindings.findChildViewById(rootView, id);
      if (ivRetailProdCover == null) {
        break missingId;
      }

      id = R.id.llMultipleSku;
      LinearLayout llMultipleSku = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleSku == null) {
        break missingId;
      }

      id = R.id.llSelectedInfo;
      LinearLayout llSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedInfo == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvProdPrice;
      TextView tvProdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProdPrice == null) {
        break missingId;
      }

      id = R.id.tvRetailPrice;
      TextView tvRetailPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailPrice == null) {
        break missingId;
      }

      id = R.id.tvRetailProdName;
      TextView tvRetailProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailProdName == null) {
        break missingId;
      }

      id = R.id.tvRetailSkuName;
      TextView tvRetailSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailSkuName == null) {
        break missingId;
      }

      id = R.id.tvRetailSkuNum;
      TextView tvRetailSkuNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailSkuNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedInfo;
      TextView tvSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInfo == null) {
        break missingId;
      }

      // Only reached after all sixteen lookups have succeeded; the constructor stores each view as
      // found.
      return new CartItemCartProdRequiredRetailBinding((LinearLayout) rootView, btnDelete, cbSelect,
          clProduct, divider, ivArrowDown, ivProdCover, ivRetailProdCover, llMultipleSku,
          llSelectedInfo, tvProdName, tvProdPrice, tvRetailPrice, tvRetailProdName,
          tvRetailSkuName, tvRetailSkuNum, tvSelectedInfo);
    }
    // The resource name gives the readable package:type/entry form of the failing id for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

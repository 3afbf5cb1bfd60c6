/*
 * Binds the views of the cart_item_cart_prod layout to typed, final fields. inflate builds the
 * view tree from that layout resource and hands its root to bind. bind can also be called directly
 * on an already inflated tree. It looks up each of the thirteen child views by id, in a fixed
 * order, and passes them with the ConstraintLayout root to the private constructor. If any lookup
 * comes back empty, no binding is created and an exception naming the first missing id is thrown
 * instead.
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

public final class CartItemCartProdBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind fills it by casting the given view to
   * ConstraintLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ConstraintLayout clSingleSku;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final SizeFitDraweeView ivCover;

  @NonNull
  public final LinearLayout llMultipleSku;

  @NonNull
  public final LinearLayout llSelectedInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvRetailSkuName;

  @NonNull
  public final TextView tvRetailSkuNum;

  @NonNull
  public final TextView tvSelectedInfo;

  private CartItemCartProdBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnDelete,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout clSingleSku, @NonNull View divider,
      @NonNull ImageView ivArrowDown, @NonNull SizeFitDraweeView ivCover,
      @NonNull LinearLayout llMultipleSku, @NonNull LinearLayout llSelectedInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvProdName, @NonNull TextView tvRetailSkuName,
      @NonNull TextView tvRetailSkuNum, @NonNull TextView tvSelectedInfo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelect = cbSelect;
    this.clSingleSku = clSingleSku;
    this.divider = divider;
    this.ivArrowDown = ivArrowDown;
    this.ivCover = ivCover;
    this.llMultipleSku = llMultipleSku;
    this.llSelectedInfo = llSelectedInfo;
    this.tvPrice = tvPrice;
    this.tvProdName = tvProdName;
    this.tvRetailSkuName = tvRetailSkuName;
    this.tvRetailSkuNum = tvRetailSkuNum;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no container to build layout params from, so the returned
   * root must be given params when the caller adds it somewhere.
   */
  @NonNull
  public static CartItemCartProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemCartProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params suited to
    // parent's type, yet leaves the adding to the step below, so bind always receives the layout's
    // own root rather than parent.
    View root = inflater.inflate(R.layout.cart_item_cart_prod, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemCartProdBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw with id still holding the failed view's id; e.g. if btnDelete is found
    // but cbSelect is not, id is R.id.cbSelect and the message names that view.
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

      id = R.id.clSingleSku;
      ConstraintLayout clSingleSku = ViewBindings.findChildViewById(rootView, id);
      if (clSingleSku == null) {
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

      id = R.id.ivCover;
      SizeFitDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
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

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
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

      // Reached only when all thirteen lookups returned a view, so each @NonNull field is set.
      return new CartItemCartProdBinding((ConstraintLayout) rootView, btnDelete, cbSelect,
          clSingleSku, divider, ivArrowDown, ivCover, llMultipleSku, llSelectedInfo, tvPrice,
          tvProdName, tvRetailSkuName, tvRetailSkuNum, tvSelectedInfo);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

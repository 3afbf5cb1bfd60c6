/*
 * Binds the cart dialog layout R.layout.cart_dialog_cart. inflate() creates the tree and passes
 * its root to bind(), which resolves twenty-seven required children by id in a fixed order and
 * hands them, with the root cast to LinearLayout, to the private constructor. The layout holds two
 * parallel sets of controls, one with Blue and one with Gold in their ids, each with its own
 * select-all checkbox, brand tab, brand images and product list. Totals, buttons and a state view
 * are shared. Fields are final, so a binding maps one tree for its lifetime, and bind() either
 * returns a complete binding or throws.
 */
package cn.dorretix.android.service.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.arch.ui.widget.StateView;
import cn.dorretix.android.service.cart.R;

public final class CartDialogCartBinding implements ViewBinding {
  /**
   * Root of the dialog tree, returned by getRoot(). bind() requires the layout's root element to
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class under brandDivider satisfies bind(), but only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View brandDivider;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnBuy;

  /**
   * Each Blue field has a Gold field of the same type and role, bound from its own id, so the two
   * sets can be driven independently.
   */
  @NonNull
  public final CheckBox cbBlueSelectAll;

  @NonNull
  public final CheckBox cbGoldSelectAll;

  @NonNull
  public final ConstraintLayout clBlueBrandTab;

  /**
   * A separate id from the blue and gold tabs; all three ConstraintLayouts must exist for bind()
   * to succeed.
   */
  @NonNull
  public final ConstraintLayout clBrandTab;

  @NonNull
  public final ConstraintLayout clCbSelectAll;

  @NonNull
  public final ConstraintLayout clGoldBrandTab;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageView ivBlueBrand;

  @NonNull
  public final ImageView ivBlueBrandSelected;

  /**
   * Declared as View rather than ImageView, so binding works whatever class the layout uses for
   * this id.
   */
  @NonNull
  public final View ivBlueRed;

  @NonNull
  public final ImageView ivGoldBrand;

  @NonNull
  public final ImageView ivGoldBrandSelected;

  @NonNull
  public final View ivGoldRed;

  @NonNull
  public final LinearLayout llHeaderDiscount;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvCartBlueProds;

  @NonNull
  public final RecyclerView rvCartGoldProds;

  /**
   * StateView is a project widget. bind() only checks that a view with id stateProds exists and is
   * assignable to it.
   */
  @NonNull
  public final StateView stateProds;

  @NonNull
  public final TextView tvCouponUsable;

  @NonNull
  public final TextView tvLabelSelectAll;

  @NonNull
  public final TextView tvTipOnePeople;

  @NonNull
  public final TextView tvTotalPackageDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  private CartDialogCartBinding(@NonNull LinearLayout rootView, @NonNull View brandDivider,
      @NonNull Button btnAdd, @NonNull Button btnBuy, @NonNull CheckBox cbBlueSelectAll,
      @NonNull CheckBox cbGoldSelectAll, @NonNull ConstraintLayout clBlueBrandTab,
      @NonNull ConstraintLayout clBrandTab, @NonNull ConstraintLayout clCbSelectAll,
      @NonNull ConstraintLayout clGoldBrandTab, @NonNull View divider,
      @NonNull ImageButton ibDelete, @NonNull ImageView ivBlueBrand,
      @NonNull ImageView ivBlueBrandSelected, @NonNull View ivBlueRed,
      @NonNull ImageView ivGoldBrand, @NonNull ImageView ivGoldBrandSelected,
      @NonNull View ivGoldRed, @NonNull LinearLayout llHeaderDiscount,
      @NonNull LinearLayout llTitle, @NonNull RecyclerView rvCartBlueProds,
      @NonNull RecyclerView rvCartGoldProds, @NonNull StateView stateProds,
      @NonNull TextView tvCouponUsable, @NonNull TextView tvLabelSelectAll,
      @NonNull TextView tvTipOnePeople, @NonNull TextView tvTotalPackageDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.brandDivider = brandDivider;
    this.btnAdd = btnAdd;
    this.btnBuy = btnBuy;
    this.cbBlueSelectAll = cbBlueSelectAll;
    this.cbGoldSelectAll = cbGoldSelectAll;
    this.clBlueBrandTab = clBlueBrandTab;
    this.clBrandTab = clBrandTab;
    this.clCbSelectAll = clCbSelectAll;
    this.clGoldBrandTab = clGoldBrandTab;
    this.divider = divider;
    this.ibDelete = ibDelete;
    this.ivBlueBrand = ivBlueBrand;
    this.ivBlueBrandSelected = ivBlueBrandSelected;
    this.ivBlueRed = ivBlueRed;
    this.ivGoldBrand = ivGoldBrand;
    this.ivGoldBrandSelected = ivGoldBrandSelected;
    this.ivGoldRed = ivGoldRed;
    this.llHeaderDiscount = llHeaderDiscount;
    this.llTitle = llTitle;
    this.rvCartBlueProds = rvCartBlueProds;
    this.rvCartGoldProds = rvCartGoldProds;
    this.stateProds = stateProds;
    this.tvCouponUsable = tvCouponUsable;
    this.tvLabelSelectAll = tvLabelSelectAll;
    this.tvTipOnePeople = tvTipOnePeople;
    this.tvTotalPackageDiscount = tvTotalPackageDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartDialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartDialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params come from it. Attach stays false so
    // the inflater returns the root, not the parent.
    View root = inflater.inflate(R.layout.cart_dialog_cart, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. Attaching happens before bind(), so a
      // bind failure leaves the root already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartDialogCartBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path knows which id was being resolved when a lookup
    // failed.
    int id;
    // Labeled block: any null lookup breaks out to the error path below, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.brandDivider;
      // The return type is inferred from the variable, so a view of an unrelated class under this
      // id fails with ClassCastException rather than null.
      View brandDivider = ViewBindings.findChildViewById(rootView, id);
      if (brandDivider == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBuy;
      Button btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = R.id.cbBlueSelectAll;
      CheckBox cbBlueSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbBlueSelectAll == null) {
        break missingId;
      }

      id = R.id.cbGoldSelectAll;
      CheckBox cbGoldSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbGoldSelectAll == null) {
        break missingId;
      }

      id = R.id.clBlueBrandTab;
      ConstraintLayout clBlueBrandTab = ViewBindings.findChildViewById(rootView, id);
      if (clBlueBrandTab == null) {
        break missingId;
      }

      id = R.id.clBrandTab;
      ConstraintLayout clBrandTab = ViewBindings.findChildViewById(rootView, id);
      if (clBrandTab == null) {
        break missingId;
      }

      id = R.id.clCbSelectAll;
      ConstraintLayout clCbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (clCbSelectAll == null) {
        break missingId;
      }

      id = R.id.clGoldBrandTab;
      ConstraintLayout clGoldBrandTab = ViewBindings.findChildViewById(rootView, id);
      if (clGoldBrandTab == null) {
        break missingId;
      }

      // divider and brandDivider are distinct ids; both must be present.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ivBlueBrand;
      ImageView ivBlueBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueBrand == null) {
        break missingId;
      }

      id = R.id.ivBlueBrandSelected;
      ImageView ivBlueBrandSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueBrandSelected == null) {
        break missingId;
      }

      id = R.id.ivBlueRed;
      View ivBlueRed = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueRed == null) {
        break missingId;
      }

      id = R.id.ivGoldBrand;
      ImageView ivGoldBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldBrand == null) {
        break missingId;
      }

      id = R.id.ivGoldBrandSelected;
      ImageView ivGoldBrandSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldBrandSelected == null) {
        break missingId;
      }

      id = R.id.ivGoldRed;
      View ivGoldRed = ViewBindings.findChildViewById(rootView, id);
      if (ivGoldRed == null) {
        break missingId;
      }

      id = R.id.llHeaderDiscount;
      LinearLayout llHeaderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderDiscount == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rvCartBlueProds;
      RecyclerView rvCartBlueProds = ViewBindings.findChildViewById(rootView, id);
      if (rvCartBlueProds == null) {
        break missingId;
      }

      id = R.id.rvCartGoldProds;
      RecyclerView rvCartGoldProds = ViewBindings.findChildViewById(rootView, id);
      if (rvCartGoldProds == null) {
        break missingId;
      }

      id = R.id.stateProds;
      StateView stateProds = ViewBindings.findChildViewById(rootView, id);
      if (stateProds == null) {
        break missingId;
      }

      id = R.id.tvCouponUsable;
      TextView tvCouponUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponUsable == null) {
        break missingId;
      }

      id = R.id.tvLabelSelectAll;
      TextView tvLabelSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelectAll == null) {
        break missingId;
      }

      id = R.id.tvTipOnePeople;
      TextView tvTipOnePeople = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOnePeople == null) {
        break missingId;
      }

      id = R.id.tvTotalPackageDiscount;
      TextView tvTotalPackageDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackageDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Reached only after every lookup found its view. Arguments must follow the constructor's
      // parameter order: five TextViews, four plain Views and four ConstraintLayouts share types,
      // so a swapped pair would still compile.
      return new CartDialogCartBinding((LinearLayout) rootView, brandDivider, btnAdd, btnBuy,
          cbBlueSelectAll, cbGoldSelectAll, clBlueBrandTab, clBrandTab, clCbSelectAll,
          clGoldBrandTab, divider, ibDelete, ivBlueBrand, ivBlueBrandSelected, ivBlueRed, ivGoldBrand,
          ivGoldBrandSelected, ivGoldRed, llHeaderDiscount, llTitle, rvCartBlueProds, rvCartGoldProds,
          stateProds, tvCouponUsable, tvLabelSelectAll, tvTipOnePeople, tvTotalPackageDiscount,
          tvTotalPrice);
    }
    // Example: with every id through tvTipOnePeople found but tvTotalPackageDiscount absent, id
    // still equals R.id.tvTotalPackageDiscount and the message ends in
    // ":id/tvTotalPackageDiscount".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so callers that want to catch it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

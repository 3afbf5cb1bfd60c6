/*
 * Binds the product_item_submit_order_combination layout, rooted in a LinearLayout, to seventeen
 * typed child fields. Among them are a RecyclerView, a CheckBox and an ExpandView from the base UI
 * package. Both inflate overloads produce the root and call bind. bind checks the children one by
 * one in a fixed order and either builds the holder through the private constructor or throws a
 * NullPointerException naming the first ID it could not find.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.module.product.R;

public final class ProductItemSubmitOrderCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbBirthdayGift;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies the lookup without a
   * cast failure.
   */
  @NonNull
  public final View dividerBirthdayGift;

  @NonNull
  public final ExpandView expandProds;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as ConstraintLayout, unlike the LinearLayout fields beside it. bind's assignment casts
   * to that type, so the layout must use ConstraintLayout or a subclass for this ID.
   */
  @NonNull
  public final ConstraintLayout llBirthdayGift;

  @NonNull
  public final LinearLayout llDiscount;

  @NonNull
  public final LinearLayout llExpandTip;

  @NonNull
  public final LinearLayout llResource;

  /**
   * Only the view is held here; no adapter or layout manager is set in this class, and a
   * RecyclerView shows no items until both are attached.
   */
  @NonNull
  public final RecyclerView rvProds;

  @NonNull
  public final TextView tvBirthdayGift;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvRetailDiscountTip;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalDiscount;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so every instance comes from bind with all seventeen views already checked non-null.
   * The parameter order must match the call in bind, since several share a type and a swap would
   * still compile.
   */
  private ProductItemSubmitOrderCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbBirthdayGift, @NonNull View dividerBirthdayGift,
      @NonNull ExpandView expandProds, @NonNull ImageView ivArrow,
      @NonNull ConstraintLayout llBirthdayGift, @NonNull LinearLayout llDiscount,
      @NonNull LinearLayout llExpandTip, @NonNull LinearLayout llResource,
      @NonNull RecyclerView rvProds, @NonNull TextView tvBirthdayGift, @NonNull TextView tvExpand,
      @NonNull TextView tvRetailDiscountTip, @NonNull TextView tvStore, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalDiscount,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cbBirthdayGift = cbBirthdayGift;
    this.dividerBirthdayGift = dividerBirthdayGift;
    this.expandProds = expandProds;
    this.ivArrow = ivArrow;
    this.llBirthdayGift = llBirthdayGift;
    this.llDiscount = llDiscount;
    this.llExpandTip = llExpandTip;
    this.llResource = llResource;
    this.rvProds = rvProds;
    this.tvBirthdayGift = tvBirthdayGift;
    this.tvExpand = tvExpand;
    this.tvRetailDiscountTip = tvRetailDiscountTip;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTotalDiscount = tvTotalDiscount;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderCombinationBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated, so the root's own width and height
    // attributes are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderCombinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attach stays false so the inflated root is
    // returned instead of the parent.
    View root = inflater.inflate(R.layout.product_item_submit_order_combination, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderCombinationBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // Each step overwrites id before searching, so at a break it holds the first missing ID in
      // this order. For example, if cbBirthdayGift through ivArrow are found but llBirthdayGift is
      // absent, id equals R.id.llBirthdayGift and the exception names it.
      id = R.id.cbBirthdayGift;
      // The generic lookup is cast to CheckBox at this assignment, so a view of another class
      // under this ID throws ClassCastException rather than reaching the missing-view message.
      CheckBox cbBirthdayGift = ViewBindings.findChildViewById(rootView, id);
      if (cbBirthdayGift == null) {
        break missingId;
      }

      id = R.id.dividerBirthdayGift;
      View dividerBirthdayGift = ViewBindings.findChildViewById(rootView, id);
      if (dividerBirthdayGift == null) {
        break missingId;
      }

      id = R.id.expandProds;
      ExpandView expandProds = ViewBindings.findChildViewById(rootView, id);
      if (expandProds == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llBirthdayGift;
      ConstraintLayout llBirthdayGift = ViewBindings.findChildViewById(rootView, id);
      if (llBirthdayGift == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = ViewBindings.findChildViewById(rootView, id);
      if (llDiscount == null) {
        break missingId;
      }

      id = R.id.llExpandTip;
      LinearLayout llExpandTip = ViewBindings.findChildViewById(rootView, id);
      if (llExpandTip == null) {
        break missingId;
      }

      id = R.id.llResource;
      LinearLayout llResource = ViewBindings.findChildViewById(rootView, id);
      if (llResource == null) {
        break missingId;
      }

      id = R.id.rvProds;
      // Found like the other children by searching under rootView.
      RecyclerView rvProds = ViewBindings.findChildViewById(rootView, id);
      if (rvProds == null) {
        break missingId;
      }

      id = R.id.tvBirthdayGift;
      TextView tvBirthdayGift = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayGift == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvRetailDiscountTip;
      TextView tvRetailDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailDiscountTip == null) {
        break missingId;
      }

      id = R.id.tvStore;
      TextView tvStore = ViewBindings.findChildViewById(rootView, id);
      if (tvStore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalDiscount;
      TextView tvTotalDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDiscount == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout to match the field type; any other root class throws
      // ClassCastException here.
      return new ProductItemSubmitOrderCombinationBinding((LinearLayout) rootView,
          cbBirthdayGift, dividerBirthdayGift, expandProds, ivArrow, llBirthdayGift, llDiscount,
          llExpandTip, llResource, rvProds, tvBirthdayGift, tvExpand, tvRetailDiscountTip, tvStore,
          tvTime, tvTitle, tvTotalDiscount, tvTotalPrice);
    }
    // getResourceName renders the ID in package:type/entry form, so the message shows a readable
    // name such as one ending in id/tvTotalPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

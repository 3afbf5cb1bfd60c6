/*
 * Holds typed references to the views of the product_item_submit_order_success_order layout, so
 * callers do not repeat lookups. Both inflate overloads produce a root view and pass it to bind.
 * bind finds thirteen child views by ID, stops at the first one that is missing and throws. When
 * all are found, it passes the root and the thirteen views to the private constructor. Every field
 * is final and set once, so an instance stays tied to the view tree it was bound against.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

/**
 * A view binding class for the item layout file "product_item_submit_order_success_order.xml".
 */
public final class ProductItemSubmitOrderSuccessOrderBinding implements ViewBinding {
  /**
   * The root of the inflated tree, kept private and exposed through getRoot; bind casts it to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNav;

  @NonNull
  public final ExpandView expandProds;

  @NonNull
  public final FrameLayout flExpand;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final SizeFitDraweeView ivQrCode;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final LinearLayout llExpandTip;

  /**
   * A RecyclerView nested inside the item; no adapter or layout manager is set here, so the caller
   * must supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView rvProds;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvIndex;

  @NonNull
  public final TextView tvOrderInfo;

  @NonNull
  public final TextView tvStore;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ProductItemSubmitOrderSuccessOrderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNav, @NonNull ExpandView expandProds, @NonNull FrameLayout flExpand,
      @NonNull ImageView ivArrow, @NonNull SizeFitDraweeView ivQrCode,
      @NonNull LinearLayout llExpand, @NonNull LinearLayout llExpandTip,
      @NonNull RecyclerView rvProds, @NonNull TextView tvExpand, @NonNull TextView tvIndex,
      @NonNull TextView tvOrderInfo, @NonNull TextView tvStore, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnNav = btnNav;
    this.expandProds = expandProds;
    this.flExpand = flExpand;
    this.ivArrow = ivArrow;
    this.ivQrCode = ivQrCode;
    this.llExpand = llExpand;
    this.llExpandTip = llExpandTip;
    this.rvProds = rvProds;
    this.tvExpand = tvExpand;
    this.tvIndex = tvIndex;
    this.tvOrderInfo = tvOrderInfo;
    this.tvStore = tvStore;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout_width
    // and layout_height attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent build the root's layout
    // params while still returning the inflated view; with true, LayoutInflater would return the
    // parent instead, which bind could not use.
    View root = inflater.inflate(R.layout.product_item_submit_order_success_order, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderSuccessOrderBinding bind(@NonNull View rootView) {
    // id holds the ID being looked up at each step, so when the labeled block is left early it
    // still names the view that was not found.
    int id;
    // The labeled block is a shared failure exit: each failed lookup breaks out to the error code
    // below it, and only full success returns from inside.
    missingId: {
      id = R.id.btnNav;
      // Example: if tvStore is missing but every earlier view exists, id is R.id.tvStore when the
      // break fires and the message names that ID; tvTime is never checked.
      Button btnNav = ViewBindings.findChildViewById(rootView, id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.expandProds;
      ExpandView expandProds = ViewBindings.findChildViewById(rootView, id);
      if (expandProds == null) {
        break missingId;
      }

      id = R.id.flExpand;
      FrameLayout flExpand = ViewBindings.findChildViewById(rootView, id);
      if (flExpand == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      SizeFitDraweeView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.llExpandTip;
      LinearLayout llExpandTip = ViewBindings.findChildViewById(rootView, id);
      if (llExpandTip == null) {
        break missingId;
      }

      id = R.id.rvProds;
      RecyclerView rvProds = ViewBindings.findChildViewById(rootView, id);
      if (rvProds == null) {
        break missingId;
      }

      id = R.id.tvExpand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tvIndex;
      TextView tvIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvIndex == null) {
        break missingId;
      }

      id = R.id.tvOrderInfo;
      TextView tvOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderInfo == null) {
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

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout, even
      // when all thirteen children were found.
      return new ProductItemSubmitOrderSuccessOrderBinding((LinearLayout) rootView, btnNav,
          expandProds, flExpand, ivArrow, ivQrCode, llExpand, llExpandTip, rvProds, tvExpand,
          tvIndex, tvOrderInfo, tvStore, tvTime);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

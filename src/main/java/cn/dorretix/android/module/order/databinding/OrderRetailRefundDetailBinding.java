/*
 * Gives typed access to the views of the order_retail_refund_detail layout, including a nested
 * binding for its toolbar. Both inflate methods end in bind, which finds every required child by
 * id and passes them to the private constructor, so an instance exists only when the whole tree
 * was found. Every field is final and set once, so a new instance is needed whenever the layout is
 * inflated again.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class OrderRetailRefundDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top element must be of
   * that type or a ClassCastException is thrown.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final View driver;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final FrameLayout flRefundReason;

  @NonNull
  public final LinearLayout llRefundAlipay;

  @NonNull
  public final LinearLayout llRefundDetail;

  @NonNull
  public final SizeFitDraweeView svRetailImg;

  /**
   * Built by BaseToolbarWhiteBinding.bind over the view with id toolbar, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvArrivalStoreTime;

  @NonNull
  public final TextView tvRefundPrice;

  @NonNull
  public final TextView tvRefundReason;

  @NonNull
  public final TextView tvRefundTips;

  @NonNull
  public final TextView tvRefundTitle;

  @NonNull
  public final TextView tvRefundWay;

  @NonNull
  public final TextView tvRetailProduct;

  @NonNull
  public final TextView tvShotStoreName;

  /**
   * Private so instances come only from bind, after every argument has been found non-null.
   */
  private OrderRetailRefundDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull View driver, @NonNull EditText etAlipayAccount,
      @NonNull EditText etAlipayName, @NonNull FrameLayout flRefundReason,
      @NonNull LinearLayout llRefundAlipay, @NonNull LinearLayout llRefundDetail,
      @NonNull SizeFitDraweeView svRetailImg, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvArrivalStoreTime, @NonNull TextView tvRefundPrice,
      @NonNull TextView tvRefundReason, @NonNull TextView tvRefundTips,
      @NonNull TextView tvRefundTitle, @NonNull TextView tvRefundWay,
      @NonNull TextView tvRetailProduct, @NonNull TextView tvShotStoreName) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.driver = driver;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.flRefundReason = flRefundReason;
    this.llRefundAlipay = llRefundAlipay;
    this.llRefundDetail = llRefundDetail;
    this.svRetailImg = svRetailImg;
    this.toolbar = toolbar;
    this.tvArrivalStoreTime = tvArrivalStoreTime;
    this.tvRefundPrice = tvRefundPrice;
    this.tvRefundReason = tvRefundReason;
    this.tvRefundTips = tvRefundTips;
    this.tvRefundTitle = tvRefundTitle;
    this.tvRefundWay = tvRefundWay;
    this.tvRetailProduct = tvRetailProduct;
    this.tvShotStoreName = tvShotStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRetailRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root afterwards, because LayoutInflater.inflate returns the
   * parent rather than the new root when it attaches, and bind needs the root. Passing parent
   * still lets the inflater build layout params for the root. With attachToParent true, parent
   * must be non-null or addView throws.
   */
  @NonNull
  public static OrderRetailRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_retail_refund_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and breaks out of the labeled block at the first one not found.
   * For example, if confirmBtn and driver are found but etAlipayAccount is not, id still holds
   * R.id.etAlipayAccount at the break, so the exception names it and the later ids are never
   * checked.
   */
  @NonNull
  public static OrderRetailRefundDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.confirmBtn;
      // findChildViewById searches only below rootView and returns null when rootView is not a
      // ViewGroup, so a non-group root fails at this first lookup. The result is cast to the
      // declared type, so a view of another class under this id throws ClassCastException.
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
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

      id = R.id.flRefundReason;
      FrameLayout flRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (flRefundReason == null) {
        break missingId;
      }

      id = R.id.llRefundAlipay;
      LinearLayout llRefundAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAlipay == null) {
        break missingId;
      }

      id = R.id.llRefundDetail;
      LinearLayout llRefundDetail = ViewBindings.findChildViewById(rootView, id);
      if (llRefundDetail == null) {
        break missingId;
      }

      id = R.id.svRetailImg;
      SizeFitDraweeView svRetailImg = ViewBindings.findChildViewById(rootView, id);
      if (svRetailImg == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its presence is checked here; the nested bind that
      // follows runs before the remaining ids are looked up.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvArrivalStoreTime;
      TextView tvArrivalStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStoreTime == null) {
        break missingId;
      }

      id = R.id.tvRefundPrice;
      TextView tvRefundPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundPrice == null) {
        break missingId;
      }

      id = R.id.tvRefundReason;
      TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundReason == null) {
        break missingId;
      }

      id = R.id.tvRefundTips;
      TextView tvRefundTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTips == null) {
        break missingId;
      }

      id = R.id.tvRefundTitle;
      TextView tvRefundTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundTitle == null) {
        break missingId;
      }

      id = R.id.tvRefundWay;
      TextView tvRefundWay = ViewBindings.findChildViewById(rootView, id);
      if (tvRefundWay == null) {
        break missingId;
      }

      id = R.id.tvRetailProduct;
      TextView tvRetailProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailProduct == null) {
        break missingId;
      }

      id = R.id.tvShotStoreName;
      TextView tvShotStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvShotStoreName == null) {
        break missingId;
      }

      return new OrderRetailRefundDetailBinding((ConstraintLayout) rootView, confirmBtn, driver,
          etAlipayAccount, etAlipayName, flRefundReason, llRefundAlipay, llRefundDetail,
          svRetailImg, binding_toolbar, tvArrivalStoreTime, tvRefundPrice, tvRefundReason,
          tvRefundTips, tvRefundTitle, tvRefundWay, tvRetailProduct, tvShotStoreName);
    }
    // Reached only after a break. The integer id is turned into its package:type/name resource
    // name so the message is readable, and the NullPointerException matches the non-null contract
    // of the fields.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_refund_replenish_alipay_account layout to typed, non-null fields for a screen
 * that collects account details and confirms them. inflate builds the view tree and passes its
 * root to bind, which looks up each id in turn, wraps the toolbar in its nested binding and
 * constructs the instance. A missing id stops binding with a NullPointerException naming that id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.order.R;

/**
 * The private constructor means instances come only from bind, so all nine views plus the root are
 * present in any instance.
 */
public final class OrderRefundReplenishAlipayAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * Declared as plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final EditText etAlipayAccount;

  @NonNull
  public final EditText etAlipayName;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llRefundAlipay;

  /**
   * Nested binding over the toolbar view, built in bind rather than stored as a raw View.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvAliTips;

  @NonNull
  public final TextView tvTips;

  private OrderRefundReplenishAlipayAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull View driver, @NonNull EditText etAlipayAccount,
      @NonNull EditText etAlipayName, @NonNull ImageView ivTips,
      @NonNull LinearLayout llRefundAlipay, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvAliTips, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.driver = driver;
    this.etAlipayAccount = etAlipayAccount;
    this.etAlipayName = etAlipayName;
    this.ivTips = ivTips;
    this.llRefundAlipay = llRefundAlipay;
    this.toolbar = toolbar;
    this.tvAliTips = tvAliTips;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderRefundReplenishAlipayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderRefundReplenishAlipayAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets parent supply LayoutParams; attachToParent true with a
    // null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.order_refund_replenish_alipay_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderRefundReplenishAlipayAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Success returns from inside the block; leaving it by break means a lookup failed and id
    // names the failed one.
    missingId: {
      // Checks run in field order, so the first absent id in this sequence is the one reported.
      id = R.id.confirmBtn;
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

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llRefundAlipay;
      LinearLayout llRefundAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llRefundAlipay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wraps the found toolbar view so its children are reachable through the toolbar field.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvAliTips;
      TextView tvAliTips = ViewBindings.findChildViewById(rootView, id);
      if (tvAliTips == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new OrderRefundReplenishAlipayAccountBinding((ConstraintLayout) rootView, confirmBtn,
          driver, etAlipayAccount, etAlipayName, ivTips, llRefundAlipay, binding_toolbar,
          tvAliTips, tvTips);
    }
    // Converts the failing numeric id to its resource name for a readable exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

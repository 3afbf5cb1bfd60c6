/*
 * Holds the four text views of the order_item_pay block: the discount and real amounts and a label
 * for each. It can be inflated on its own. It is also bound as the layoutPay part of an order row,
 * where OrderItemOrderBinding passes its include root to bind. bind checks the four IDs in order
 * and throws on the first one that is absent. The root is cast to ConstraintLayout, so any include
 * of this layout must keep that root type.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiscountMoney;

  @NonNull
  public final TextView tvDiscountMoneyLabel;

  @NonNull
  public final TextView tvRealMoney;

  @NonNull
  public final TextView tvRealMoneyLabel;

  private OrderItemPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDiscountMoney, @NonNull TextView tvDiscountMoneyLabel,
      @NonNull TextView tvRealMoney, @NonNull TextView tvRealMoneyLabel) {
    this.rootView = rootView;
    this.tvDiscountMoney = tvDiscountMoney;
    this.tvDiscountMoneyLabel = tvDiscountMoneyLabel;
    this.tvRealMoney = tvRealMoney;
    this.tvRealMoneyLabel = tvRealMoneyLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemPayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so layout params declared on the root are dropped. Pass a parent when
    // its size attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Adding to it is done by hand below, and a true
    // attachToParent with a null parent cannot be attached.
    View root = inflater.inflate(R.layout.order_item_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemPayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The checks run in this order: discount amount, its label, real amount, its label. With
      // tvDiscountMoneyLabel and tvRealMoney both absent, the message names tvDiscountMoneyLabel.
      id = R.id.tvDiscountMoney;
      TextView tvDiscountMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoney == null) {
        break missingId;
      }

      id = R.id.tvDiscountMoneyLabel;
      TextView tvDiscountMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tvRealMoney;
      TextView tvRealMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoney == null) {
        break missingId;
      }

      id = R.id.tvRealMoneyLabel;
      TextView tvRealMoneyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRealMoneyLabel == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all four lookups succeed, so a missing view is
      // reported before a wrong root type.
      return new OrderItemPayBinding((ConstraintLayout) rootView, tvDiscountMoney,
          tvDiscountMoneyLabel, tvRealMoney, tvRealMoneyLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_item_refund_reason layout, a FrameLayout root containing a CheckBox, a plain
 * divider View and two TextViews. The inflate overloads build the layout and delegate to bind.
 * bind checks cbReason, divider, tvLabelNeedChoose and tvReason in that order and throws a
 * NullPointerException naming the first one missing, instead of returning a partly filled binding.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderItemRefundReasonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbReason;

  /**
   * Declared as View, so the divider may be any widget class in the layout.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLabelNeedChoose;

  @NonNull
  public final TextView tvReason;

  private OrderItemRefundReasonBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbReason,
      @NonNull View divider, @NonNull TextView tvLabelNeedChoose, @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.divider = divider;
    this.tvLabelNeedChoose = tvLabelNeedChoose;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed here only when attachToParent is false.
    View root = inflater.inflate(R.layout.order_item_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRefundReasonBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.cbReason;
      // A view with this ID that is not a CheckBox or a subclass fails with ClassCastException,
      // not with the missing-view error below.
      CheckBox cbReason = (CheckBox) rootView.findViewById(id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvLabelNeedChoose;
      TextView tvLabelNeedChoose = (TextView) rootView.findViewById(id);
      if (tvLabelNeedChoose == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = (TextView) rootView.findViewById(id);
      if (tvReason == null) {
        break missingId;
      }

      return new OrderItemRefundReasonBinding((FrameLayout) rootView, cbReason, divider,
          tvLabelNeedChoose, tvReason);
    }
    // Only reached after a break; the full resource name, such as package:id/tvReason, lets the
    // message identify the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the order_item_refund_reason layout: a ConstraintLayout root holding the checkbox
 * cbReason, the plain View divider and the text views tvLabelNeedChoose and tvReason. inflate
 * creates the layout and passes it to bind. bind resolves all four children by ID before building
 * the instance, or throws naming the first one it cannot find.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemRefundReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbReason;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvLabelNeedChoose;

  @NonNull
  public final TextView tvReason;

  /**
   * Reachable only from bind, after each argument has passed its null check.
   */
  private OrderItemRefundReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbReason, @NonNull View divider, @NonNull TextView tvLabelNeedChoose,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.cbReason = cbReason;
    this.divider = divider;
    this.tvLabelNeedChoose = tvLabelNeedChoose;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRefundReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens on the next line
    // so the returned view stays the layout root.
    View root = inflater.inflate(R.layout.order_item_refund_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRefundReasonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Lookups run in the order cbReason, divider, tvLabelNeedChoose, tvReason; if both divider and
    // tvReason were missing, id would be R.id.divider when the break fires and only that ID would
    // be reported.
    missingId: {
      id = R.id.cbReason;
      CheckBox cbReason = ViewBindings.findChildViewById(rootView, id);
      if (cbReason == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvLabelNeedChoose;
      TextView tvLabelNeedChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNeedChoose == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new OrderItemRefundReasonBinding((ConstraintLayout) rootView, cbReason, divider,
          tvLabelNeedChoose, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

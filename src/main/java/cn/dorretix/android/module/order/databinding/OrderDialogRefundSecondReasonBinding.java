/*
 * Wraps a layout with a ConstraintLayout root holding four required children: a Button, an
 * ImageView, a RecyclerView and a TextView. inflate builds the tree and delegates to bind. bind
 * finds each child by id in field order and constructs the binding only when all four are present.
 * A missing one ends the lookups and is reported by resource name in a NullPointerException.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_dialog_refund_second_reason}.
 */
public final class OrderDialogRefundSecondReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvDialogTitle;

  private OrderDialogRefundSecondReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull ImageView ivClose, @NonNull RecyclerView rvReasons,
      @NonNull TextView tvDialogTitle) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.ivClose = ivClose;
    this.rvReasons = rvReasons;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogRefundSecondReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogRefundSecondReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only supplies layout params; addView attaches the view on
    // request and needs a non-null parent.
    View root = inflater.inflate(R.layout.order_dialog_refund_second_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogRefundSecondReasonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Every lookup sets id first, then breaks on null, so the error path always sees the id that
    // failed.
    missingId: {
      id = R.id.confirmBtn;
      Button confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      // Cast on assignment: a non-RecyclerView with this id throws ClassCastException here rather
      // than reaching the break.
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; a root that is not a ConstraintLayout makes the
      // cast throw ClassCastException.
      return new OrderDialogRefundSecondReasonBinding((ConstraintLayout) rootView, confirmBtn,
          ivClose, rvReasons, tvDialogTitle);
    }
    // With, for example, rvReasons missing, confirmBtn and ivClose are found first and id stops at
    // rvReasons, which is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

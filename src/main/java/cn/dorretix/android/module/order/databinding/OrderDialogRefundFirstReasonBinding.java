/*
 * Wraps a layout with a ConstraintLayout root holding seven required children: a Button, two
 * ImageViews, a LinearLayout, a RecyclerView and two TextViews. inflate creates the tree and calls
 * bind. bind looks each child up by id in field order and builds the binding only if all seven
 * exist. The first missing id stops the lookups and is thrown as a NullPointerException, so any
 * instance has all fields non-null.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_dialog_refund_first_reason}.
 */
public final class OrderDialogRefundFirstReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button confirmBtn;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvTips;

  private OrderDialogRefundFirstReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmBtn, @NonNull ImageView ivClose, @NonNull ImageView ivTips,
      @NonNull LinearLayout llBtn, @NonNull RecyclerView rvReasons,
      @NonNull TextView tvDialogTitle, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.ivClose = ivClose;
    this.ivTips = ivTips;
    this.llBtn = llBtn;
    this.rvReasons = rvReasons;
    this.tvDialogTitle = tvDialogTitle;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDialogRefundFirstReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDialogRefundFirstReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params but is not attached to here; addView does that
    // when attachToParent is true and throws if parent is null.
    View root = inflater.inflate(R.layout.order_dialog_refund_first_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogRefundFirstReasonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookup order decides which id is reported: with ivTips and tvTips both absent, the third
    // lookup breaks first and the message names ivTips.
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

      id = R.id.ivTips;
      ImageView ivTips = ViewBindings.findChildViewById(rootView, id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llBtn;
      // The lookup result is cast to LinearLayout, so a view of another type under this id throws
      // ClassCastException instead of the missing-view error.
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Only reached once all seven lookups succeed; the root itself must be a ConstraintLayout
      // for this cast.
      return new OrderDialogRefundFirstReasonBinding((ConstraintLayout) rootView, confirmBtn,
          ivClose, ivTips, llBtn, rvReasons, tvDialogTitle, tvTips);
    }
    // Reached only through a break, with id set to the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

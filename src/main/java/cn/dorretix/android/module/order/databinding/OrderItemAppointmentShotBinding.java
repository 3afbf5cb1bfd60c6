/*
 * Maps the order_item_appointment_shot layout onto typed fields: an ImageView, a detail
 * LinearLayout, a FrameLayout and three TextViews, plus the root under a second name. Callers
 * reach it through inflate or bind. bind stops at the first absent child; otherwise it returns an
 * instance whose fields are all non-null.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemAppointmentShotBinding implements ViewBinding {
  /**
   * Same object as llAppointmentShot; getRoot and that field are interchangeable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAppointmentTitle;

  @NonNull
  public final LinearLayout llAppointmentDetail;

  @NonNull
  public final LinearLayout llAppointmentShot;

  /**
   * A FrameLayout, so the view with this id must be one; any other class makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final FrameLayout llAppointmentTitle;

  @NonNull
  public final TextView tvArrivalStoreTime;

  @NonNull
  public final TextView tvInvoiceState;

  @NonNull
  public final TextView tvShotStoreName;

  private OrderItemAppointmentShotBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivAppointmentTitle, @NonNull LinearLayout llAppointmentDetail,
      @NonNull LinearLayout llAppointmentShot, @NonNull FrameLayout llAppointmentTitle,
      @NonNull TextView tvArrivalStoreTime, @NonNull TextView tvInvoiceState,
      @NonNull TextView tvShotStoreName) {
    this.rootView = rootView;
    this.ivAppointmentTitle = ivAppointmentTitle;
    this.llAppointmentDetail = llAppointmentDetail;
    this.llAppointmentShot = llAppointmentShot;
    this.llAppointmentTitle = llAppointmentTitle;
    this.tvArrivalStoreTime = tvArrivalStoreTime;
    this.tvInvoiceState = tvInvoiceState;
    this.tvShotStoreName = tvShotStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemAppointmentShotBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemAppointmentShotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_appointment_shot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemAppointmentShotBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // A failed lookup exits this block with id set to that view. The order of checks decides which
    // view is named when more than one is absent.
    missingId: {
      id = R.id.ivAppointmentTitle;
      ImageView ivAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.llAppointmentDetail;
      LinearLayout llAppointmentDetail = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentDetail == null) {
        break missingId;
      }

      // Aliases the root instead of searching for it, since findChildViewById looks only below the
      // root. id keeps its previous value here, which is fine because the next step reassigns it
      // before any break.
      LinearLayout llAppointmentShot = (LinearLayout) rootView;

      id = R.id.llAppointmentTitle;
      FrameLayout llAppointmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAppointmentTitle == null) {
        break missingId;
      }

      id = R.id.tvArrivalStoreTime;
      TextView tvArrivalStoreTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalStoreTime == null) {
        break missingId;
      }

      id = R.id.tvInvoiceState;
      TextView tvInvoiceState = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceState == null) {
        break missingId;
      }

      id = R.id.tvShotStoreName;
      TextView tvShotStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvShotStoreName == null) {
        break missingId;
      }

      // Built only after all six lookups succeed. The root is passed twice, once as the root and
      // once as llAppointmentShot.
      return new OrderItemAppointmentShotBinding((LinearLayout) rootView, ivAppointmentTitle,
          llAppointmentDetail, llAppointmentShot, llAppointmentTitle, tvArrivalStoreTime,
          tvInvoiceState, tvShotStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

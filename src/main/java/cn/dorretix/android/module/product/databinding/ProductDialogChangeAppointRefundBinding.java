/*
 * Binds the product_dialog_change_appoint_refund layout, whose root is a LinearLayout, to two
 * Buttons, a divider View and two TextViews. inflate creates the view, optionally attaches it, and
 * hands it to bind. bind walks the five IDs in order and either returns a complete binding or
 * throws. getRoot returns the same LinearLayout on every call.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductDialogChangeAppointRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * A plain View; bind only checks that something exists under this ID.
   */
  @NonNull
  public final View dividerVertical;

  @NonNull
  public final TextView tvAppointTime;

  @NonNull
  public final TextView tvContent;

  private ProductDialogChangeAppointRefundBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull View dividerVertical,
      @NonNull TextView tvAppointTime, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.tvAppointTime = tvAppointTime;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogChangeAppointRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogChangeAppointRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params. Attaching waits for the flag, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_dialog_change_appoint_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogChangeAppointRefundBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The label exists only as a break target. If btnCancel is missing, the block exits at once
    // with id equal to R.id.btnCancel, and none of the other four lookups run.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.tvAppointTime;
      TextView tvAppointTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointTime == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, for example when
      // bind is given a view whose root is a ConstraintLayout.
      return new ProductDialogChangeAppointRefundBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, dividerVertical, tvAppointTime, tvContent);
    }
    // The resolved name, not the int, goes into the message, so the failure points straight at the
    // id used in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

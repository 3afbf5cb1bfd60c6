/*
 * Gives typed access to the first-step refund-reason dialog: a title, a tip row, a RecyclerView of
 * reasons, a submit button inside a CardView and a close button. inflate builds the view from
 * R.layout.order_dialog_refund_first_reason and hands it to bind, and bind can also be applied to
 * an existing view of that layout. bind checks six IDs in declaration order and throws on the
 * first missing one, so a holder it returns has no null fields. Filling rvReasons and reacting to
 * clicks is left to the caller.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderDialogRefundFirstReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llTip;

  /**
   * Bound without an adapter or layout manager; the caller sets both before the list can show any
   * reasons.
   */
  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvTitle;

  private OrderDialogRefundFirstReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvSubmit, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llTip, @NonNull RecyclerView rvReasons, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvSubmit = cvSubmit;
    this.ibClose = ibClose;
    this.llTip = llTip;
    this.rvReasons = rvReasons;
    this.tvTitle = tvTitle;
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
    // The parent only lends LayoutParams here; attaching happens in the next step, so the method
    // keeps a reference to the inflated root itself.
    View root = inflater.inflate(R.layout.order_dialog_refund_first_reason, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogRefundFirstReasonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // Every break jumps past the return to the throw below, with id still set to the lookup that
    // failed.
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cvSubmit;
      CardView cvSubmit = rootView.findViewById(id);
      if (cvSubmit == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.llTip;
      LinearLayout llTip = rootView.findViewById(id);
      if (llTip == null) {
        break missingId;
      }

      id = R.id.rvReasons;
      RecyclerView rvReasons = rootView.findViewById(id);
      if (rvReasons == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast comes only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than the missing-ID message.
      return new OrderDialogRefundFirstReasonBinding((ConstraintLayout) rootView, btnSubmit,
          cvSubmit, ibClose, llTip, rvReasons, tvTitle);
    }
    // The ID is converted to its resource name so the exception names the entry, not just a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references for the second-step refund-reason dialog: a title, a reason list, a
 * submit button with its CardView, and a close button. inflate inflates
 * R.layout.order_dialog_refund_second_reason and calls bind; bind can also be called on a view
 * already inflated from that layout. bind resolves five IDs in order and throws a
 * NullPointerException naming the first absent one, so callers never receive a partly bound
 * holder. Unlike the first-step refund binding it has no tip row.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderDialogRefundSecondReasonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CardView cvSubmit;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that bind is the sole source of instances, and it only calls this after every
   * lookup has returned non-null.
   */
  private OrderDialogRefundSecondReasonBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmit, @NonNull CardView cvSubmit, @NonNull ImageButton ibClose,
      @NonNull RecyclerView rvReasons, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cvSubmit = cvSubmit;
    this.ibClose = ibClose;
    this.rvReasons = rvReasons;
    this.tvTitle = tvTitle;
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
    // Inflates against the parent's LayoutParams without attaching; the optional attach follows
    // separately.
    View root = inflater.inflate(R.layout.order_dialog_refund_second_reason, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDialogRefundSecondReasonBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    // id records the current lookup so that a break reports exactly the view that was null.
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

      // A non-ConstraintLayout root passes every lookup and then fails on this cast with
      // ClassCastException.
      return new OrderDialogRefundSecondReasonBinding((ConstraintLayout) rootView, btnSubmit,
          cvSubmit, ibClose, rvReasons, tvTitle);
    }
    // Resolves the last attempted ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

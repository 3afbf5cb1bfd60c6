/*
 * Binds the booking_item_submit_order_tip layout: a divider, two images and three text views under
 * a ConstraintLayout root. inflate creates the tree and passes it to bind. bind finds the six
 * children in field order and stops with a NullPointerException naming the first absent one. A
 * holder is returned only when all six are present, so its fields can be used without null checks.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmitOrderTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider is held as a plain View, so bind accepts any view class bound to this id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  private BookingItemSubmitOrderTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivMore, @NonNull ImageView ivTip,
      @NonNull TextView tvMore, @NonNull TextView tvTip1, @NonNull TextView tvTip2) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivMore = ivMore;
    this.ivTip = ivTip;
    this.tvMore = tvMore;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmitOrderTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than done by the inflater. That check needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_submit_order_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmitOrderTipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // The order is divider, ivMore, ivTip, tvMore, tvTip1, tvTip2. If tvMore is missing, tvTip1
    // and tvTip2 are never looked up and id holds tvMore.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivTip;
      ImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = rootView.findViewById(id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = rootView.findViewById(id);
      if (tvTip2 == null) {
        break missingId;
      }

      // All six children are checked by this point. The cast requires the root to be a
      // ConstraintLayout.
      return new BookingItemSubmitOrderTipBinding((ConstraintLayout) rootView, divider, ivMore,
          ivTip, tvMore, tvTip1, tvTip2);
    }
    // Converts the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

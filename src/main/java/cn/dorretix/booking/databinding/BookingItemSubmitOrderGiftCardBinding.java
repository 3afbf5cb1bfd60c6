/*
 * Wraps the views of the booking_item_submit_order_gift_card layout so callers reach a recharge
 * button, a background image, a selection mark and two text fields by field rather than by id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind finds each child
 * in a fixed order and builds the holder through the private constructor. bind can also be called
 * on its own for a tree inflated elsewhere. The holder keeps final references, so each instance
 * stays tied to the one view tree it was bound to.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemSubmitOrderGiftCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnReCharge;

  @NonNull
  public final SimpleDraweeView ivBackground;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCard;

  private BookingItemSubmitOrderGiftCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnReCharge, @NonNull SimpleDraweeView ivBackground,
      @NonNull ImageView ivSelected, @NonNull TextView tvBalance, @NonNull TextView tvCard) {
    this.rootView = rootView;
    this.btnReCharge = btnReCharge;
    this.ivBackground = ivBackground;
    this.ivSelected = ivSelected;
    this.tvBalance = tvBalance;
    this.tvCard = tvCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmitOrderGiftCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachToParent false, so the parent only supplies layout
    // parameters. Adding it to the parent happens in the next step, so parent must not be null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_submit_order_gift_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmitOrderGiftCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before calling findViewById, so a break out of this block leaves id on
    // the first missing view. Views after it are never looked up.
    missingId: {
      id = R.id.btnReCharge;
      Button btnReCharge = rootView.findViewById(id);
      if (btnReCharge == null) {
        break missingId;
      }

      id = R.id.ivBackground;
      SimpleDraweeView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCard;
      TextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other type throws
      // ClassCastException here, after all five lookups have succeeded.
      return new BookingItemSubmitOrderGiftCardBinding((ConstraintLayout) rootView, btnReCharge,
          ivBackground, ivSelected, tvBalance, tvCard);
    }
    // This line is reached only when some lookup failed. The numeric id becomes its resource name,
    // in the package:type/entry form, so the message names the view, for example one ending in
    // id/tvBalance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

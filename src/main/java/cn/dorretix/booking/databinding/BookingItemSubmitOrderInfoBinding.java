/*
 * Holds the two text views of the booking_item_submit_order_info layout, a book date and a store
 * name, under a LinearLayout root. inflate builds the tree and hands it to bind. bind looks up
 * both children and throws with the missing view's resource name if either is absent.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmitOrderInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBookDate;

  @NonNull
  public final TextView tvStoreName;

  private BookingItemSubmitOrderInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBookDate, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.tvBookDate = tvBookDate;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmitOrderInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view below means parent serves only as a source of
    // layout parameters. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.booking_item_submit_order_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmitOrderInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups run tvBookDate, then tvStoreName. If tvBookDate is missing, tvStoreName is never
    // searched and id still holds tvBookDate.
    missingId: {
      id = R.id.tvBookDate;
      TextView tvBookDate = rootView.findViewById(id);
      if (tvBookDate == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws before any holder is built.
      return new BookingItemSubmitOrderInfoBinding((LinearLayout) rootView, tvBookDate,
          tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

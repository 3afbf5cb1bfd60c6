/*
 * Binds the booking_item_submitted_order_review_header layout, whose LinearLayout root holds one
 * button, btnBackHome. inflate creates the tree and bind looks up the button, throwing with its
 * resource name if the layout lacks it.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmittedOrderReviewHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBackHome;

  private BookingItemSubmittedOrderReviewHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBackHome) {
    this.rootView = rootView;
    this.btnBackHome = btnBackHome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only shapes layout parameters. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.booking_item_submitted_order_review_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewHeaderBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Only one lookup happens, so on failure id can only be btnBackHome.
    missingId: {
      id = R.id.btnBackHome;
      Button btnBackHome = rootView.findViewById(id);
      if (btnBackHome == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new BookingItemSubmittedOrderReviewHeaderBinding((LinearLayout) rootView, btnBackHome);
    }
    // Names the missing button by resource name in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the booking_item_submitted_order_review_title layout, whose root is a single TextView and
 * which exposes no child fields. getRoot returns that TextView, and bind only checks for null and
 * casts.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmittedOrderReviewTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The only state is the root TextView, since the layout has no other bound views.
   */
  private BookingItemSubmittedOrderReviewTitleBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewTitleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewTitleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. Attaching is done below and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.booking_item_submitted_order_review_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmittedOrderReviewTitleBinding bind(@NonNull View rootView) {
    // With no child lookups there is no resource id to report, so a null root fails here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the layout's root element is a TextView.
    return new BookingItemSubmittedOrderReviewTitleBinding((TextView) rootView);
  }
}

/*
 * Binds the booking_item_select_day_in_month layout, whose root must be a FrameLayout, to a holder
 * exposing the ImageView ivBackground and the TextView tvDay. inflate builds the tree and passes
 * the root to bind. bind looks up both views by id under the root and throws a
 * NullPointerException naming the first one missing. Setting the image and day text is left to
 * whoever holds the binding.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSelectDayInMonthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvDay;

  private BookingItemSelectDayInMonthBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBackground, @NonNull TextView tvDay) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.tvDay = tvDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectDayInMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectDayInMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches below so the inflated root, not parent, is returned, while parent
    // still shapes the layout params; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_day_in_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectDayInMonthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // ivBackground is checked before tvDay; if both are missing, the first break leaves id as
    // R.id.ivBackground and tvDay is never looked up.
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tvDay;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      return new BookingItemSelectDayInMonthBinding((FrameLayout) rootView, ivBackground, tvDay);
    }
    // Converts the failing id to its package:type/entry name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

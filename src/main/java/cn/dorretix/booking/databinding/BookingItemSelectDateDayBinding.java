/*
 * Binds booking_item_select_date_day, whose root is a TextView that is also exposed as tvDateDay.
 * inflate builds the view and passes it to bind. bind checks for null and stores the same object
 * in both fields.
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

public final class BookingItemSelectDateDayBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDateDay;

  private BookingItemSelectDateDayBinding(@NonNull TextView rootView,
      @NonNull TextView tvDateDay) {
    this.rootView = rootView;
    this.tvDateDay = tvDateDay;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectDateDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectDateDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the TextView itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_date_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectDateDayBinding bind(@NonNull View rootView) {
    // Null is the only input rejected here; a root of another type fails at the cast with a
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the day view itself, so no findViewById is needed and getRoot() and tvDateDay
    // are the same object.
    TextView tvDateDay = (TextView) rootView;

    return new BookingItemSelectDateDayBinding((TextView) rootView, tvDateDay);
  }
}

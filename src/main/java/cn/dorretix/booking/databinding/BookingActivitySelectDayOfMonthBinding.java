/*
 * Binds the four required views of booking_activity_select_day_of_month to typed final fields
 * under a LinearLayout root. inflate builds the view tree and hands it to bind. bind looks up
 * btnSure, rvMonth, tvSaturday and tvSunday in that order and throws on the first one missing, so
 * a returned binding has none of them null.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingActivitySelectDayOfMonthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final TextView tvSaturday;

  @NonNull
  public final TextView tvSunday;

  private BookingActivitySelectDayOfMonthBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSure, @NonNull RecyclerView rvMonth, @NonNull TextView tvSaturday,
      @NonNull TextView tvSunday) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.rvMonth = rvMonth;
    this.tvSaturday = tvSaturday;
    this.tvSunday = tvSunday;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivitySelectDayOfMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySelectDayOfMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's own root for bind; the optional parent supplies layout
    // parameters and receives the view through addView only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.booking_activity_select_day_of_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySelectDayOfMonthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here with id left at the missing view's id; with rvMonth absent, for
    // example, btnSure is found, then the break skips tvSaturday and tvSunday entirely.
    missingId: {
      id = R.id.btnSure;
      Button btnSure = rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.rvMonth;
      RecyclerView rvMonth = rootView.findViewById(id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.tvSaturday;
      TextView tvSaturday = rootView.findViewById(id);
      if (tvSaturday == null) {
        break missingId;
      }

      id = R.id.tvSunday;
      TextView tvSunday = rootView.findViewById(id);
      if (tvSunday == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new BookingActivitySelectDayOfMonthBinding((LinearLayout) rootView, btnSure, rvMonth,
          tvSaturday, tvSunday);
    }
    // Turns the numeric id into its resource name so the exception names the missing view rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

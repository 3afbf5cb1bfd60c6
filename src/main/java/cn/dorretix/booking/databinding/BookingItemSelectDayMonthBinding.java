/*
 * Binds the booking_item_select_day_month layout, whose root must be a ConstraintLayout, to a
 * holder exposing a divider view, a RecyclerView rvDays and two text views, tvMonth and tvYear.
 * inflate builds the tree and passes the root to bind. bind looks up the four views by id in a
 * fixed order and throws a NullPointerException naming the first one missing. The RecyclerView
 * gets no adapter or layout manager here, so the binding's user must set them.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSelectDayMonthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view with this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView rvDays;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  private BookingItemSelectDayMonthBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull RecyclerView rvDays, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.divider = divider;
    this.rvDays = rvDays;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectDayMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectDayMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the inflated root, not parent, is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_day_month, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectDayMonthBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is divider, rvDays, tvMonth, then tvYear, and the first miss stops the rest; for
    // example, with both tvMonth and tvYear absent, the message names only tvMonth.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.rvDays;
      RecyclerView rvDays = rootView.findViewById(id);
      if (rvDays == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvYear;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      return new BookingItemSelectDayMonthBinding((ConstraintLayout) rootView, divider, rvDays,
          tvMonth, tvYear);
    }
    // Converts the failing id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

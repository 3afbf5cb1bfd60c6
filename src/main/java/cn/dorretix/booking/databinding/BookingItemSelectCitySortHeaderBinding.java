/*
 * Binds booking_item_select_city_sort_header, whose root is a TextView that is also exposed as
 * tvSortHeader. inflate builds the view and hands it to bind. bind checks for null and stores the
 * same object in both fields.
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

public final class BookingItemSelectCitySortHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSortHeader;

  private BookingItemSelectCitySortHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvSortHeader) {
    this.rootView = rootView;
    this.tvSortHeader = tvSortHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectCitySortHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectCitySortHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the TextView is returned rather than parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_city_sort_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectCitySortHeaderBinding bind(@NonNull View rootView) {
    // Null is the only input rejected with a message; a root that is not a TextView fails at the
    // cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is itself the header, so no lookup is needed, and tvSortHeader and getRoot() return
    // one and the same object.
    TextView tvSortHeader = (TextView) rootView;

    return new BookingItemSelectCitySortHeaderBinding((TextView) rootView, tvSortHeader);
  }
}

/*
 * Wraps the booking_item_select_city_hot_item layout, whose root is a single TextView, in a
 * binding that exposes only that root through getRoot. inflate builds the view and passes it to
 * bind. bind looks up no ids: it rejects null and casts the view to TextView.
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

public final class BookingItemSelectCityHotItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private BookingItemSelectCityHotItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectCityHotItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectCityHotItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the TextView itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_city_hot_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectCityHotItemBinding bind(@NonNull View rootView) {
    // With no child ids to check, null is the only rejected input; a root of another view type
    // fails at the cast with a ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookingItemSelectCityHotItemBinding((TextView) rootView);
  }
}

/*
 * Wraps a layout whose root is itself a single TextView, exposing that one view both as the root
 * and as tvHeader. Callers get an instance through either inflate overload or by passing an
 * existing view to bind, and bind does the cast that requires the root to be a TextView.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import java.util.Objects;

public final class BookingItemChangeStoreHeaderBinding implements ViewBinding {
  private final TextView rootView;

  /**
   * Same object as rootView, because bind passes one view into both constructor slots.
   */
  public final TextView tvHeader;

  private BookingItemChangeStoreHeaderBinding(TextView rootView, TextView tvHeader) {
    this.rootView = rootView;
    this.tvHeader = tvHeader;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static BookingItemChangeStoreHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemChangeStoreHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_change_store_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemChangeStoreHeaderBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the given view is not a TextView.
    TextView tvHeader = (TextView) rootView;

    return new BookingItemChangeStoreHeaderBinding((TextView) rootView, tvHeader);
  }
}

/*
 * Binds a layout whose root is a bare TextView with no child views to look up, so the binding
 * holds only the root. Both inflate overloads end in bind, which rejects null and casts the root.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import java.util.Objects;

public final class BookingItemDiscountInfoBinding implements ViewBinding {
  private final TextView rootView;

  private BookingItemDiscountInfoBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static BookingItemDiscountInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BookingItemDiscountInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false makes the inflater return the new layout rather than parent, which is the view
    // bind needs; parent still supplies layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.booking_item_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemDiscountInfoBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new BookingItemDiscountInfoBinding((TextView) rootView);
  }
}

/*
 * Binds a layout made of one Button, which serves as the whole binding, with no children to look
 * up. bind rejects a null view with a NullPointerException carrying the message "rootView", and
 * otherwise casts to Button, so any other view type throws ClassCastException.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import java.util.Objects;

public final class BookingItemProductTypeBinding implements ViewBinding {
  private final Button rootView;

  private BookingItemProductTypeBinding(Button rootView) {
    this.rootView = rootView;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static BookingItemProductTypeBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater gets no parent layout params for the root and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  public static BookingItemProductTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_product_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemProductTypeBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new BookingItemProductTypeBinding((Button) rootView);
  }
}

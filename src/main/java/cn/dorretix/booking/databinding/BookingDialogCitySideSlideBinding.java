/*
 * Wraps the booking_dialog_city_side_slide layout, whose root is itself a TextView with no
 * children to look up. bind checks for a null root, then uses that one view both as the root and
 * as tvMessage.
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

public final class BookingDialogCitySideSlideBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private BookingDialogCitySideSlideBinding(@NonNull TextView rootView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogCitySideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogCitySideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_dialog_city_side_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogCitySideSlideBinding bind(@NonNull View rootView) {
    // There is no findViewById call here that could fail, so this check is the only missing-view
    // error path, and its message is just "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvMessage and rootView refer to the same object, so getRoot and tvMessage give the same
    // view; the cast throws ClassCastException if the root is not a TextView.
    TextView tvMessage = (TextView) rootView;

    return new BookingDialogCitySideSlideBinding((TextView) rootView, tvMessage);
  }
}

/*
 * Binds the booking_item_select_date_other layout, whose root must be a FrameLayout, to a holder
 * exposing the Button btnOtherDay. inflate builds the tree and passes the root to bind. bind finds
 * the button by id and throws a NullPointerException naming that id if it is missing. No click
 * handling is set here, so a holder of the binding must attach any listener.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSelectDateOtherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnOtherDay;

  private BookingItemSelectDateOtherBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnOtherDay) {
    this.rootView = rootView;
    this.btnOtherDay = btnOtherDay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectDateOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectDateOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the inflated root is returned instead of parent; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_date_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectDateOtherBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // This is the one lookup, so a failure always reports btnOtherDay's resource name;
    // findViewById searches the root and its descendants.
    missingId: {
      id = R.id.btnOtherDay;
      Button btnOtherDay = rootView.findViewById(id);
      if (btnOtherDay == null) {
        break missingId;
      }

      return new BookingItemSelectDateOtherBinding((FrameLayout) rootView, btnOtherDay);
    }
    // Converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps booking_item_select_date_no_book_time, whose root must be a FrameLayout, in a binding that
 * exposes nothing but that root. inflate builds the tree and hands it to bind. bind only rejects
 * null and casts the root. No child view is looked up, so the layout's contents are not checked.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSelectDateNoBookTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private BookingItemSelectDateNoBookTimeBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSelectDateNoBookTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSelectDateNoBookTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches by hand so the FrameLayout, not parent, is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_select_date_no_book_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSelectDateNoBookTimeBinding bind(@NonNull View rootView) {
    // With no ids to verify, null is the only input rejected by message; a root that is not a
    // FrameLayout fails at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new BookingItemSelectDateNoBookTimeBinding((FrameLayout) rootView);
  }
}

/*
 * Binds a schedule item: a FrameLayout root with a required ImageView ivBg and TextView
 * tvSchedule. bind finds ivBg first and then tvSchedule, so when both are absent the exception
 * names ivBg. The root cast happens last, only after both lookups succeed.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemScheduleBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView ivBg;

  public final TextView tvSchedule;

  /**
   * Private, so instances come only from bind, which ensures every field is non-null.
   */
  private BookingItemScheduleBinding(FrameLayout rootView, ImageView ivBg, TextView tvSchedule) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.tvSchedule = tvSchedule;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BookingItemScheduleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws NullPointerException from addView; the
   * one-argument overload avoids this by passing false.
   */
  public static BookingItemScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BookingItemScheduleBinding bind(View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.tvSchedule;
      TextView tvSchedule = rootView.findViewById(id);
      if (tvSchedule == null) {
        break missingId;
      }

      return new BookingItemScheduleBinding((FrameLayout) rootView, ivBg, tvSchedule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

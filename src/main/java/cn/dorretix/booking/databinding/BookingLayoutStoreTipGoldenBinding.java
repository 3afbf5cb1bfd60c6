/*
 * Wraps a layout whose root LinearLayout is also its only named view, so bind needs no lookup and
 * cannot fail on a missing child id.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingLayoutStoreTipGoldenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTipGolden;

  private BookingLayoutStoreTipGoldenBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTipGolden) {
    this.rootView = rootView;
    this.llTipGolden = llTipGolden;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingLayoutStoreTipGoldenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingLayoutStoreTipGoldenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_layout_store_tip_golden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingLayoutStoreTipGoldenBinding bind(@NonNull View rootView) {
    // An explicit null check, so a null argument fails here with the parameter name rather than
    // later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llTipGolden and the private root are the same object; getRoot and the public field return
    // one view.
    LinearLayout llTipGolden = (LinearLayout) rootView;

    // A root that is not a LinearLayout throws ClassCastException at the cast above.
    return new BookingLayoutStoreTipGoldenBinding((LinearLayout) rootView, llTipGolden);
  }
}

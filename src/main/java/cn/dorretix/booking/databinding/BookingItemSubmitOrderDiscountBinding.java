/*
 * Binds the booking_item_submit_order_discount layout, whose root is a LinearLayout, to three
 * container layouts and three text views for coupon, header and other discounts. bind searches for
 * llCoupon, llHeaderDiscount and llOtherDiscount, then tvCouponDiscount, tvHeaderDiscount and
 * tvOtherDiscount. The inflate methods reach bind after building the layout.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmitOrderDiscountBinding implements ViewBinding {
  /**
   * Has the same class as the three ll fields, but it is the view handed to bind rather than one
   * found by id; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llHeaderDiscount;

  @NonNull
  public final LinearLayout llOtherDiscount;

  @NonNull
  public final TextView tvCouponDiscount;

  @NonNull
  public final TextView tvHeaderDiscount;

  @NonNull
  public final TextView tvOtherDiscount;

  private BookingItemSubmitOrderDiscountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llHeaderDiscount,
      @NonNull LinearLayout llOtherDiscount, @NonNull TextView tvCouponDiscount,
      @NonNull TextView tvHeaderDiscount, @NonNull TextView tvOtherDiscount) {
    this.rootView = rootView;
    this.llCoupon = llCoupon;
    this.llHeaderDiscount = llHeaderDiscount;
    this.llOtherDiscount = llOtherDiscount;
    this.tvCouponDiscount = tvCouponDiscount;
    this.tvHeaderDiscount = tvHeaderDiscount;
    this.tvOtherDiscount = tvOtherDiscount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and, when attachToParent is true, adds the root to parent
   * afterwards, so parent must be non-null in that case; bind then checks all six views.
   */
  @NonNull
  public static BookingItemSubmitOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_submit_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The three containers are searched before the three text views, so a layout lacking both
   * llCoupon and tvCouponDiscount reports llCoupon.
   */
  @NonNull
  public static BookingItemSubmitOrderDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it holding the id of the view that was not
    // found.
    missingId: {
      id = R.id.llCoupon;
      LinearLayout llCoupon = rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llHeaderDiscount;
      LinearLayout llHeaderDiscount = rootView.findViewById(id);
      if (llHeaderDiscount == null) {
        break missingId;
      }

      id = R.id.llOtherDiscount;
      LinearLayout llOtherDiscount = rootView.findViewById(id);
      if (llOtherDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponDiscount;
      TextView tvCouponDiscount = rootView.findViewById(id);
      if (tvCouponDiscount == null) {
        break missingId;
      }

      id = R.id.tvHeaderDiscount;
      TextView tvHeaderDiscount = rootView.findViewById(id);
      if (tvHeaderDiscount == null) {
        break missingId;
      }

      id = R.id.tvOtherDiscount;
      TextView tvOtherDiscount = rootView.findViewById(id);
      if (tvOtherDiscount == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all six lookups pass, so a wrong root type
      // shows up as ClassCastException, not as the missing-view exception.
      return new BookingItemSubmitOrderDiscountBinding((LinearLayout) rootView, llCoupon,
          llHeaderDiscount, llOtherDiscount, tvCouponDiscount, tvHeaderDiscount, tvOtherDiscount);
    }
    // Example: with only tvOtherDiscount absent, five lookups pass, the sixth breaks, and the
    // message ends in a name of the form package:id/tvOtherDiscount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

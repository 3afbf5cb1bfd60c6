/*
 * Wraps the booking_dialog_discount_info layout: a LinearLayout root with a confirm button, three
 * row containers and six price and discount TextViews. inflate builds the tree and feeds it to
 * bind, and bind resolves the ten children by id one after another. It returns a binding only when
 * all of them exist. The first id that finds no view is turned into its resource name and reported
 * in a NullPointerException, so a returned instance never has a null field.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingDialogDiscountInfoBinding implements ViewBinding {
  /**
   * Private, so callers reach it only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSure;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llHeadDiscount;

  @NonNull
  public final LinearLayout llOtherDiscount;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDiscountSum;

  @NonNull
  public final TextView tvHeadDiscount;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final TextView tvOtherDiscount;

  @NonNull
  public final TextView tvPriceSum;

  /**
   * Only bind calls this, after every lookup has succeeded; argument order matches the field
   * order.
   */
  private BookingDialogDiscountInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnSure,
      @NonNull LinearLayout llCoupon, @NonNull LinearLayout llHeadDiscount,
      @NonNull LinearLayout llOtherDiscount, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvDiscountSum, @NonNull TextView tvHeadDiscount,
      @NonNull TextView tvOriginPrice, @NonNull TextView tvOtherDiscount,
      @NonNull TextView tvPriceSum) {
    this.rootView = rootView;
    this.btnSure = btnSure;
    this.llCoupon = llCoupon;
    this.llHeadDiscount = llHeadDiscount;
    this.llOtherDiscount = llOtherDiscount;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDiscountSum = tvDiscountSum;
    this.tvHeadDiscount = tvHeadDiscount;
    this.tvOriginPrice = tvOriginPrice;
    this.tvOtherDiscount = tvOtherDiscount;
    this.tvPriceSum = tvPriceSum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogDiscountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogDiscountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater for layout params only; attaching is done separately
    // below so that attachToParent alone controls it.
    View root = inflater.inflate(R.layout.booking_dialog_discount_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogDiscountInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each findViewById searches rootView and all its descendants, so a view nested inside
    // llCoupon or another row is still found.
    missingId: {
      // btnSure is checked first; if it and llCoupon were both missing, the message would name
      // btnSure.
      id = R.id.btnSure;
      Button btnSure = (Button) rootView.findViewById(id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.llCoupon;
      LinearLayout llCoupon = (LinearLayout) rootView.findViewById(id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.llHeadDiscount;
      LinearLayout llHeadDiscount = (LinearLayout) rootView.findViewById(id);
      if (llHeadDiscount == null) {
        break missingId;
      }

      id = R.id.llOtherDiscount;
      LinearLayout llOtherDiscount = (LinearLayout) rootView.findViewById(id);
      if (llOtherDiscount == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = (TextView) rootView.findViewById(id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountSum;
      TextView tvDiscountSum = (TextView) rootView.findViewById(id);
      if (tvDiscountSum == null) {
        break missingId;
      }

      id = R.id.tvHeadDiscount;
      TextView tvHeadDiscount = (TextView) rootView.findViewById(id);
      if (tvHeadDiscount == null) {
        break missingId;
      }

      id = R.id.tvOriginPrice;
      TextView tvOriginPrice = (TextView) rootView.findViewById(id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = R.id.tvOtherDiscount;
      TextView tvOtherDiscount = (TextView) rootView.findViewById(id);
      if (tvOtherDiscount == null) {
        break missingId;
      }

      id = R.id.tvPriceSum;
      TextView tvPriceSum = (TextView) rootView.findViewById(id);
      if (tvPriceSum == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a LinearLayout; otherwise this throws
      // ClassCastException instead of the missing-view error.
      return new BookingDialogDiscountInfoBinding((LinearLayout) rootView, btnSure, llCoupon,
          llHeadDiscount, llOtherDiscount, tvCouponPrice, tvDiscountSum, tvHeadDiscount,
          tvOriginPrice, tvOtherDiscount, tvPriceSum);
    }
    // getResourceName gives the full package:type/entry form, for example ending in id/tvPriceSum
    // when only the last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

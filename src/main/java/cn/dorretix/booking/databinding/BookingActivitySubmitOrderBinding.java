/*
 * Binds the five required views of booking_activity_submit_order to final fields under a
 * LinearLayout root. inflate creates the view tree and passes it to bind. bind looks up btnPay,
 * rvContent, tvDiscount, tvPrice and tvPriceLabel in that order and throws on the first one
 * missing, so no field of a returned binding is null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingActivitySubmitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  /**
   * Private, so the only way to obtain an instance is through bind, after every view has been
   * found.
   */
  private BookingActivitySubmitOrderBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull RecyclerView rvContent, @NonNull TextView tvDiscount, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.rvContent = rvContent;
    this.tvDiscount = tvDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingActivitySubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the returned view; attachToParent true then adds
    // it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.booking_activity_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingActivitySubmitOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the remaining lookups; id then holds the first id that
    // findViewById could not resolve under rootView.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.rvContent;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      // Requires a LinearLayout root, otherwise the cast throws ClassCastException.
      return new BookingActivitySubmitOrderBinding((LinearLayout) rootView, btnPay, rvContent,
          tvDiscount, tvPrice, tvPriceLabel);
    }
    // The resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

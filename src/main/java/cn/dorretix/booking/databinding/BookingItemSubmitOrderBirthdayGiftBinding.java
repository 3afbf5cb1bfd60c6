/*
 * Binds the booking_item_submit_order_birthday_gift layout, a ConstraintLayout root holding the
 * cbBirthdayGift check box and the tvInfo label. The inflate methods build the layout and pass it
 * to bind, which returns a binding only when both views are found.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmitOrderBirthdayGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbBirthdayGift;

  @NonNull
  public final TextView tvInfo;

  private BookingItemSubmitOrderBirthdayGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbBirthdayGift, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.cbBirthdayGift = cbBirthdayGift;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderBirthdayGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied through addView after inflation rather than by the inflater, so
   * passing true requires a non-null parent.
   */
  @NonNull
  public static BookingItemSubmitOrderBirthdayGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_item_submit_order_birthday_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for cbBirthdayGift first, so if both views are absent the exception names
   * cbBirthdayGift. The root must be a ConstraintLayout for the cast in the return to succeed.
   */
  @NonNull
  public static BookingItemSubmitOrderBirthdayGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cbBirthdayGift;
      CheckBox cbBirthdayGift = rootView.findViewById(id);
      if (cbBirthdayGift == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      return new BookingItemSubmitOrderBirthdayGiftBinding((ConstraintLayout) rootView,
          cbBirthdayGift, tvInfo);
    }
    // Converts the id left by the failed lookup into a readable resource name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds booking_dialog_select_gender: a LinearLayout root holding a cancel button, a confirm
 * button and a CommonPicker. Either inflate overload leads into bind, which fetches the three
 * children in a fixed order and then builds the binding or throws, naming the first one missing.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.CommonPicker;
import cn.dorretix.booking.R;

public final class BookingDialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonPicker pickerGender;

  private BookingDialogSelectGenderBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CommonPicker pickerGender) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerGender = pickerGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogSelectGenderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before trying it, so when break leaves the block id identifies
    // exactly the view that was null; the order is btnCancel, btnConfirm, pickerGender.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.pickerGender;
      CommonPicker pickerGender = rootView.findViewById(id);
      if (pickerGender == null) {
        break missingId;
      }

      return new BookingDialogSelectGenderBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerGender);
    }
    // getResourceName turns the int id into its full package:type/entry name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

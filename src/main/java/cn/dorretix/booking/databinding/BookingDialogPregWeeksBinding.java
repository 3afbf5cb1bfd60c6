/*
 * Inflates or wraps the booking_dialog_preg_weeks layout and holds typed references to its
 * LinearLayout root, two buttons and a CommonPicker. Both inflate overloads end in bind, and bind
 * can also be called directly on a view that is already inflated. bind finds each child by id, and
 * the private constructor only stores what it found.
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

public final class BookingDialogPregWeeksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonPicker pickerGender;

  /**
   * Only bind calls this, and only after every lookup succeeded, so no field is ever null.
   */
  private BookingDialogPregWeeksBinding(@NonNull LinearLayout rootView,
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
  public static BookingDialogPregWeeksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogPregWeeksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters without
    // attaching it; attaching happens below, and needs a non-null parent.
    View root = inflater.inflate(R.layout.booking_dialog_preg_weeks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogPregWeeksBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the id just tried, so the
    // throw names the first missing view; with btnCancel found and btnConfirm absent, the message
    // names btnConfirm.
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

      return new BookingDialogPregWeeksBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

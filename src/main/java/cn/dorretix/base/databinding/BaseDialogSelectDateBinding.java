/*
 * Wraps the base_dialog_select_date layout: inflate creates the views, and bind finds the cancel
 * and confirm buttons and the day, month and year CommonPickers by id. A missing view makes bind
 * throw a NullPointerException naming the first id not found, so all five fields of a returned
 * binding are non-null.
 */
package cn.dorretix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.R;
import cn.dorretix.android.base.ui.widget.CommonPicker;

public final class BaseDialogSelectDateBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final CommonPicker pickerDay;

  public final CommonPicker pickerMonth;

  public final CommonPicker pickerYear;

  private BaseDialogSelectDateBinding(LinearLayout rootView, Button btnCancel, Button btnConfirm,
      CommonPicker pickerDay, CommonPicker pickerMonth, CommonPicker pickerYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseDialogSelectDateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogSelectDateBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent provides layout params only; attachToRoot is false, and the addView below
    // attaches the view only when attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_select_date, parent, false);
    // A null parent combined with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogSelectDateBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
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

      id = R.id.pickerDay;
      CommonPicker pickerDay = rootView.findViewById(id);
      if (pickerDay == null) {
        // Lookups go day, month, then year, so with pickerDay and pickerYear both missing, the
        // exception names pickerDay and pickerYear is never checked.
        break missingId;
      }

      id = R.id.pickerMonth;
      CommonPicker pickerMonth = rootView.findViewById(id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.pickerYear;
      CommonPicker pickerYear = rootView.findViewById(id);
      if (pickerYear == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new BaseDialogSelectDateBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerDay, pickerMonth, pickerYear);
    }
    // Converts the id of the missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the base_dialog_select_city layout: inflate builds the view tree and bind resolves the
 * cancel and confirm buttons plus city and province CommonPickers by id. bind returns a binding
 * only when all four are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class BaseDialogSelectCityBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final CommonPicker pickerCity;

  public final CommonPicker pickerProvince;

  private BaseDialogSelectCityBinding(LinearLayout rootView, Button btnCancel, Button btnConfirm,
      CommonPicker pickerCity, CommonPicker pickerProvince) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerCity = pickerCity;
    this.pickerProvince = pickerProvince;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseDialogSelectCityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogSelectCityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while attachToRoot stays false; attaching happens only
    // through the addView below.
    View root = inflater.inflate(R.layout.base_dialog_select_city, parent, false);
    // Calling with attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogSelectCityBinding bind(View rootView) {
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

      id = R.id.pickerCity;
      CommonPicker pickerCity = rootView.findViewById(id);
      if (pickerCity == null) {
        // The city picker is checked before the province picker, so if both are absent the message
        // names pickerCity.
        break missingId;
      }

      id = R.id.pickerProvince;
      CommonPicker pickerProvince = rootView.findViewById(id);
      if (pickerProvince == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new BaseDialogSelectCityBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerCity, pickerProvince);
    }
    // getResourceName expands the int id into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

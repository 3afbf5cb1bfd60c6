/*
 * Wraps the base_dialog_picker layout: inflate creates the views, then bind finds the cancel
 * button, confirm button and one CommonPicker by id and stores them. A missing view makes bind
 * throw a NullPointerException naming its id, so all three fields of a returned binding are
 * non-null.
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

public final class BaseDialogPickerBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final CommonPicker picker;

  private BaseDialogPickerBinding(LinearLayout rootView, Button btnCancel, Button btnConfirm,
      CommonPicker picker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.picker = picker;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseDialogPickerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogPickerBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params; attachToRoot is false, and the addView below
    // attaches the view when asked.
    View root = inflater.inflate(R.layout.base_dialog_picker, parent, false);
    // A true attachToParent with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogPickerBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        // Checks stop at the first absent view; with both btnCancel and picker missing, only
        // btnCancel is named.
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.picker;
      CommonPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new BaseDialogPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, picker);
    }
    // The full resource name of the missing id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

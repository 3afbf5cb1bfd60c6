/*
 * Gives typed access to base_ui_dialog_picker, a layout whose name differs from this class name.
 * inflate creates the tree, and bind checks for the two buttons and the picker before building the
 * binding.
 */
package cn.dorretix.android.base.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.CommonPicker;
import cn.dorretix.android.base.ui.R;

/**
 * Views of base_ui_dialog_picker: two buttons and one CommonPicker.
 */
public final class BaseDialogPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The app's own CommonPicker; the view with this id must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final CommonPicker picker;

  private BaseDialogPickerBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull CommonPicker picker) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.picker = picker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only lends its LayoutParams here; the root is attached in the next step,
    // so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.base_ui_dialog_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogPickerBinding bind(@NonNull View rootView) {
    // The first required view that is missing is named in the exception.
    int id;
    // The labeled block keeps the last looked-up id, so the exception names the first of
    // btnCancel, btnConfirm and picker that is absent.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.picker;
      // The lookup's result is cast on assignment, so a view with this id but of another class
      // throws ClassCastException here.
      CommonPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      return new BaseDialogPickerBinding((LinearLayout) rootView, btnCancel, btnConfirm, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the base_dialog_select_gender layout: a LinearLayout
 * root, cancel and confirm buttons, and one CommonPicker for gender. Either inflate overload
 * inflates the layout and ends in bind. bind finds each child by ID, in a fixed order, and fails
 * on the first one missing, so a returned binding always has all three fields set.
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

import cn.dorretix.android.base.ui.R;
import cn.dorretix.android.base.ui.widget.CommonPicker;

public final class BaseDialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonPicker pickerGender;

  /**
   * Reached only from bind after all three lookups succeed.
   */
  private BaseDialogSelectGenderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CommonPicker pickerGender) {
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
  public static BaseDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller owns placing the detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the choice of attaching with the binding. If
    // attachToParent is true, addView attaches the root and parent must not be null.
    View root = inflater.inflate(R.layout.base_dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSelectGenderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one leaves the block
    // and its ID is reported.
    int id;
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

      // Example: if both buttons are present but pickerGender is not, the block is left here and
      // id keeps R.id.pickerGender for the message below.
      id = R.id.pickerGender;
      CommonPicker pickerGender = ViewBindings.findChildViewById(rootView, id);
      if (pickerGender == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root passed to bind is not a LinearLayout.
      return new BaseDialogSelectGenderBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerGender);
    }
    // Turns the failing ID back into its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

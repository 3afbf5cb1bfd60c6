/*
 * Holds typed references to the views of the base_dialog_select_city layout: a LinearLayout root
 * with cancel and confirm buttons and two CommonPicker views for city and province. Each inflate
 * overload inflates the layout and ends in bind. Callers that already have the inflated root can
 * call bind directly. bind resolves every child by ID and throws before an instance is built if
 * any is absent, so every public field of a constructed binding is non-null.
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

public final class BaseDialogSelectCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonPicker pickerCity;

  @NonNull
  public final CommonPicker pickerProvince;

  private BaseDialogSelectCityBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CommonPicker pickerCity,
      @NonNull CommonPicker pickerProvince) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerCity = pickerCity;
    this.pickerProvince = pickerProvince;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and stays detached, so the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSelectCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true. The parent still
    // supplies layout params, and the explicit addView below does the attaching. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.base_dialog_select_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSelectCityBinding bind(@NonNull View rootView) {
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

      id = R.id.pickerCity;
      CommonPicker pickerCity = ViewBindings.findChildViewById(rootView, id);
      if (pickerCity == null) {
        break missingId;
      }

      id = R.id.pickerProvince;
      CommonPicker pickerProvince = ViewBindings.findChildViewById(rootView, id);
      if (pickerProvince == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout. An example is
      // a view from a different layout passed to bind.
      return new BaseDialogSelectCityBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerCity, pickerProvince);
    }
    // Example: if both buttons are found but pickerCity is absent, id still holds R.id.pickerCity,
    // so the message names that ID and not a later one such as pickerProvince.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

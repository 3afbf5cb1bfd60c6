/*
 * Holds typed references to the views of the base_dialog_select_date layout: a LinearLayout root,
 * cancel and confirm buttons, and three CommonPicker views for day, month and year. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks each child up by ID and
 * either returns a binding whose fields are all set or throws naming the first missing view, so no
 * partly filled binding ever exists.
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

public final class BaseDialogSelectDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CommonPicker pickerDay;

  @NonNull
  public final CommonPicker pickerMonth;

  @NonNull
  public final CommonPicker pickerYear;

  /**
   * Private so that bind is the only way to construct a binding, which guarantees all five
   * children were found first.
   */
  private BaseDialogSelectDateBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull CommonPicker pickerDay,
      @NonNull CommonPicker pickerMonth, @NonNull CommonPicker pickerYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.pickerDay = pickerDay;
    this.pickerMonth = pickerMonth;
    this.pickerYear = pickerYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment. The returned root is detached and has no parent
    // layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply. Attachment is left to the addView
    // call, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.base_dialog_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogSelectDateBinding bind(@NonNull View rootView) {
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

      // The lookup order decides which ID is reported when several are absent. If pickerDay and
      // pickerYear are both missing, the exception names only pickerDay, because the block is left
      // at the first failure.
      id = R.id.pickerDay;
      CommonPicker pickerDay = ViewBindings.findChildViewById(rootView, id);
      if (pickerDay == null) {
        break missingId;
      }

      id = R.id.pickerMonth;
      CommonPicker pickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (pickerMonth == null) {
        break missingId;
      }

      id = R.id.pickerYear;
      CommonPicker pickerYear = ViewBindings.findChildViewById(rootView, id);
      if (pickerYear == null) {
        break missingId;
      }

      // ClassCastException results here if rootView is not a LinearLayout, even when every child
      // ID was found.
      return new BaseDialogSelectDateBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerDay, pickerMonth, pickerYear);
    }
    // id holds the ID of the failed lookup, so this resolves its resource name for the exception
    // text. Example: a missing btnConfirm yields the message built from R.id.btnConfirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the views of the mine_dialog_select_gender layout: a LinearLayout root holding two
 * Buttons and a CommonPicker, one final field each. inflate always routes through bind. bind
 * checks the three IDs in order and either returns a fully filled instance or throws, naming the
 * first ID it could not find.
 */
package cn.dorretix.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.CommonPicker;
import cn.dorretix.mine.R;

public final class MineDialogSelectGenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as CommonPicker, so the view at R.id.pickerGender must be that class or a subclass.
   * Otherwise the generic findViewById assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CommonPicker pickerGender;

  private MineDialogSelectGenderBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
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
  public static MineDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogSelectGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. The parent only shapes layout params, and the next step attaches with
    // addView if asked. attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.mine_dialog_select_gender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogSelectGenderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order btnCancel, btnConfirm, pickerGender. The first null leaves the
    // block with id set to that view's ID, which becomes the error message.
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

      // Reached only when all three lookups succeeded. The cast requires the root passed to bind
      // to be a LinearLayout.
      return new MineDialogSelectGenderBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          pickerGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the base_dialog_alert layout: inflate builds the views and hands the root to bind, which
 * looks up cancel and confirm buttons, a vertical divider, and content and title text views by id.
 * If any of them is missing, bind throws a NullPointerException naming that id, so a returned
 * binding never holds a null view.
 */
package cn.dorretix.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import cn.dorretix.base.R;

public final class BaseDialogAlertBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final Button btnCancel;

  public final Button btnConfirm;

  public final View dividerVertical;

  public final TextView tvContent;

  public final TextView tvTitle;

  private BaseDialogAlertBinding(LinearLayout rootView, Button btnCancel, Button btnConfirm,
      View dividerVertical, TextView tvContent, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static BaseDialogAlertBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BaseDialogAlertBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Supplying parent with attachToRoot false gives the root layout params suited to parent while
    // leaving attachment to the code below.
    View root = inflater.inflate(R.layout.base_dialog_alert, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BaseDialogAlertBinding bind(View rootView) {
    // When a view is missing, id still holds the id that was looked up last.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        // The first absent view in the order cancel, confirm, divider, content, title ends the
        // search; later ids are not checked.
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      // Looked up as a plain View, so any view type with this id satisfies it.
      View dividerVertical = rootView.findViewById(id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new BaseDialogAlertBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          dividerVertical, tvContent, tvTitle);
    }
    // The message carries the full package:type/entry resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Keeps the root, the two buttons and the content text of agreement_dialog_privacy_second_confirm
 * as fields fixed at creation. Only bind constructs a binding, and only after finding every child.
 * inflate is a shortcut that inflates the layout first and then calls bind, so both paths fail the
 * same way on a missing view.
 */
package cn.dorretix.android.service.agreement.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.agreement.R;

/**
 * Binds agreement_dialog_privacy_second_confirm: the second privacy consent after a refusal.
 */
public final class AgreementDialogPrivacySecondConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so instances come only from bind, which passes only views it has found.
   */
  private AgreementDialogPrivacySecondConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogPrivacySecondConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogPrivacySecondConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agreement_dialog_privacy_second_confirm, parent, false);
    // The inflater never attaches; this addView does it instead and requires parent to be
    // non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogPrivacySecondConfirmBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks to the code after the block with id left on that child. For example,
    // a layout without btnConfirm reports R.id.btnConfirm, and tvContent is never searched.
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

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new AgreementDialogPrivacySecondConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

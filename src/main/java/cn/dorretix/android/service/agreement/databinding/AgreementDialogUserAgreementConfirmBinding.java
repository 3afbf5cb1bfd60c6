/*
 * Ties agreement_dialog_user_agreement_confirm to typed fields for its two buttons and the update
 * text view. Construction goes only through bind, which searches the root's descendants for each
 * id and throws rather than return a partial binding. The inflate overloads just inflate the
 * layout and call bind.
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
 * Binds agreement_dialog_user_agreement_confirm: confirmation of updated agreements.
 */
public final class AgreementDialogUserAgreementConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed root to LinearLayout, so a differently typed root
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * Here the text view's id is tvAgreementUpdateContent, not tvContent as in the other agreement
   * bindings. It is looked up last.
   */
  @NonNull
  public final TextView tvAgreementUpdateContent;

  private AgreementDialogUserAgreementConfirmBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvAgreementUpdateContent) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvAgreementUpdateContent = tvAgreementUpdateContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementDialogUserAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementDialogUserAgreementConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached by this method, not
    // by the inflater. parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.agreement_dialog_user_agreement_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementDialogUserAgreementConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnCancel, btnConfirm, tvAgreementUpdateContent, and id always holds the one
    // being searched, so a break reports the first view not found.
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

      id = R.id.tvAgreementUpdateContent;
      TextView tvAgreementUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementUpdateContent == null) {
        break missingId;
      }

      return new AgreementDialogUserAgreementConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvAgreementUpdateContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

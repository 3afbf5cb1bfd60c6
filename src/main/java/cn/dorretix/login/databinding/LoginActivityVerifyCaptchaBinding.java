/*
 * Gives typed access to the login_activity_verify_captcha layout: a ConstraintLayout root plus an
 * InputCodeView, a toolbar view and three text views. The inflate overloads inflate the layout
 * detached, optionally add it to a parent, then hand the root to bind. bind checks the five ids in
 * a fixed order and builds the instance only when all are found. Otherwise it throws a
 * NullPointerException that carries the resource name of the first id that was not found.
 */
package cn.dorretix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.login.R;
import cn.dorretix.login.ui.widget.InputCodeView;

public final class LoginActivityVerifyCaptchaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputCodeView etCodes;

  /**
   * Held as a plain View, so any widget type carrying this id passes the lookup; callers must cast
   * for anything beyond View methods.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvRetry;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipPhone;

  /**
   * Private; the only caller is bind, after every lookup has returned a non-null view.
   */
  private LoginActivityVerifyCaptchaBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputCodeView etCodes, @NonNull View toolbar, @NonNull TextView tvRetry,
      @NonNull TextView tvTip, @NonNull TextView tvTipPhone) {
    this.rootView = rootView;
    this.etCodes = etCodes;
    this.toolbar = toolbar;
    this.tvRetry = tvRetry;
    this.tvTip = tvTip;
    this.tvTipPhone = tvTipPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityVerifyCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that neither resolves params against a parent nor attaches the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityVerifyCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view equal to the layout root, so bind searches the
    // right tree even when a parent is given.
    View root = inflater.inflate(R.layout.login_activity_verify_captcha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityVerifyCaptchaBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.etCodes;
      // findViewById searches the root and all of its descendants, so the view may sit at any
      // depth in the layout.
      InputCodeView etCodes = rootView.findViewById(id);
      if (etCodes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipPhone;
      TextView tvTipPhone = rootView.findViewById(id);
      if (tvTipPhone == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; another root type raises
      // ClassCastException.
      return new LoginActivityVerifyCaptchaBinding((ConstraintLayout) rootView, etCodes, toolbar,
          tvRetry, tvTip, tvTipPhone);
    }
    // Reached only through break. getResourceName turns the numeric id into its package:type/name
    // form, so the message reads like "...:id/tvRetry" when tvRetry is the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the password-login screen's layout to typed fields: phone and password inputs with their
 * containers, clear, reveal and login image buttons, captcha and forgot-password buttons, a
 * privacy checkbox row, a logo, a tip text and an included toolbar. Both inflate overloads build
 * the tree from the layout and pass its root to bind. bind checks each required child in a fixed
 * order and stops at the first one that is missing. Instances come only from bind, so every field
 * is set once and is non-null for the life of the binding.
 */
package cn.dorretix.android.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.login.R;

public final class LoginSecnePwdLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCaptchaLogin;

  @NonNull
  public final Button btnForgetPwd;

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final FrameLayout clInputPhone;

  @NonNull
  public final FrameLayout clInputPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageButton ibCheckPwd;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreePrivacy;

  /**
   * This is a binding for the included toolbar layout, not the toolbar view itself; the toolbar's
   * inner views are reached through its fields.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTipPrivacy;

  /**
   * The constructor is private, so bind is the only way to get an instance, and it has already
   * checked that every view exists.
   */
  private LoginSecnePwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCaptchaLogin, @NonNull Button btnForgetPwd,
      @NonNull CheckBox cbAgreePrivacy, @NonNull FrameLayout clInputPhone,
      @NonNull FrameLayout clInputPwd, @NonNull EditText etPhone, @NonNull EditText etPwd,
      @NonNull ImageButton ibCheckPwd, @NonNull ImageButton ibClear, @NonNull ImageButton ibLogin,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreePrivacy,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvTipPrivacy) {
    this.rootView = rootView;
    this.btnCaptchaLogin = btnCaptchaLogin;
    this.btnForgetPwd = btnForgetPwd;
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.clInputPhone = clInputPhone;
    this.clInputPwd = clInputPwd;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ibCheckPwd = ibCheckPwd;
    this.ibClear = ibClear;
    this.ibLogin = ibLogin;
    this.ivLogo = ivLogo;
    this.llAgreePrivacy = llAgreePrivacy;
    this.toolbar = toolbar;
    this.tvTipPrivacy = tvTipPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSecnePwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given container layout params; the caller
    // must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSecnePwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attaching is done manually so the parent can still supply
    // layout params. With attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.login_secne_pwd_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSecnePwdLoginBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so the code after the labeled block can report which view
    // was absent. Views are checked from btnCaptchaLogin to tvTipPrivacy. If both etPhone and
    // etPwd are missing, only etPhone is reported, because the first break ends the search.
    int id;
    missingId: {
      id = R.id.btnCaptchaLogin;
      Button btnCaptchaLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnCaptchaLogin == null) {
        break missingId;
      }

      id = R.id.btnForgetPwd;
      Button btnForgetPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.cbAgreePrivacy;
      CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.clInputPhone;
      FrameLayout clInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (clInputPhone == null) {
        break missingId;
      }

      id = R.id.clInputPwd;
      FrameLayout clInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (clInputPwd == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ibCheckPwd;
      ImageButton ibCheckPwd = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckPwd == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = ViewBindings.findChildViewById(rootView, id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibLogin;
      ImageButton ibLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibLogin == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.llAgreePrivacy;
      LinearLayout llAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is fetched as a plain View because its typed children live in the nested
      // binding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it always receives an existing view.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTipPrivacy;
      TextView tvTipPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPrivacy == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly, because several share
      // a type: swapping etPhone and etPwd, or ibClear and ibLogin, would still compile. The cast
      // requires the root to be a ConstraintLayout.
      return new LoginSecnePwdLoginBinding((ConstraintLayout) rootView, btnCaptchaLogin, btnForgetPwd,
          cbAgreePrivacy, clInputPhone, clInputPwd, etPhone, etPwd, ibCheckPwd, ibClear, ibLogin,
          ivLogo, llAgreePrivacy, binding_toolbar, tvTipPrivacy);
    }
    // The numeric id is converted to its resource name so that the exception text says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

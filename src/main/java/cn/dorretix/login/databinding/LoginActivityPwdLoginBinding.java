/*
 * Exposes the eleven child views of the login_activity_pwd_login layout as typed public fields,
 * through bind. Layout creation goes through the inflate methods, which always finish by calling
 * bind on the new root. bind can also work on a root that was inflated by other means. Lookups run
 * in a fixed order, and the first one that returns null aborts with a NullPointerException
 * carrying that view's resource name. Only a fully populated layout yields an instance.
 */
package cn.dorretix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.login.R;

/**
 * The constructor is private and bind is its only caller, so a caller never sees an instance with
 * a null field.
 */
public final class LoginActivityPwdLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnForgetPwd;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginByAuthCode;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageButton ibClearPhone;

  @NonNull
  public final ImageButton ibClearPwd;

  @NonNull
  public final ImageButton ibShowPwd;

  @NonNull
  public final View toolbar;

  /**
   * Takes the eleven views and the root exactly as bind found them, in the same order as the
   * fields.
   */
  private LoginActivityPwdLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnForgetPwd, @NonNull Button btnLogin, @NonNull Button btnLoginByAuthCode,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText etPhone,
      @NonNull EditText etPwd, @NonNull ImageButton ibClearPhone, @NonNull ImageButton ibClearPwd,
      @NonNull ImageButton ibShowPwd, @NonNull View toolbar) {
    this.rootView = rootView;
    this.btnForgetPwd = btnForgetPwd;
    this.btnLogin = btnLogin;
    this.btnLoginByAuthCode = btnLoginByAuthCode;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etPhone = etPhone;
    this.etPwd = etPwd;
    this.ibClearPhone = ibClearPhone;
    this.ibClearPwd = ibClearPwd;
    this.ibShowPwd = ibShowPwd;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind after its cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LoginActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root is neither attached nor given LayoutParams from a parent,
    // so its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it only reads LayoutParams from parent, and any attaching
    // is done by the addView call.
    View root = inflater.inflate(R.layout.login_activity_pwd_login, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and calls addView on parent, so that case requires a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityPwdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this block means the last lookup returned null, and id still holds that
    // view's id. Because the checks run in order, btnForgetPwd is reported ahead of toolbar when
    // both are missing.
    missingId: {
      id = R.id.btnForgetPwd;
      Button btnForgetPwd = rootView.findViewById(id);
      if (btnForgetPwd == null) {
        break missingId;
      }

      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginByAuthCode;
      Button btnLoginByAuthCode = rootView.findViewById(id);
      if (btnLoginByAuthCode == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ibClearPhone;
      ImageButton ibClearPhone = rootView.findViewById(id);
      if (ibClearPhone == null) {
        break missingId;
      }

      id = R.id.ibClearPwd;
      ImageButton ibClearPwd = rootView.findViewById(id);
      if (ibClearPwd == null) {
        break missingId;
      }

      id = R.id.ibShowPwd;
      ImageButton ibShowPwd = rootView.findViewById(id);
      if (ibShowPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eleven views were found. The cast throws ClassCastException if the
      // root is some other layout type.
      return new LoginActivityPwdLoginBinding((ConstraintLayout) rootView, btnForgetPwd, btnLogin,
          btnLoginByAuthCode, divider1, divider2, etPhone, etPwd, ibClearPhone, ibClearPwd,
          ibShowPwd, toolbar);
    }
    // Turns the id of the missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

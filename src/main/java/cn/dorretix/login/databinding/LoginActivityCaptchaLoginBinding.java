/*
 * Gives typed, non-null access to the views of the login_activity_captcha_login layout. The
 * inflate methods create the layout and pass its root to bind, and bind can also be called on a
 * root inflated elsewhere. bind fetches the thirteen child views one after another. The first view
 * for which findViewById returns null ends the search with a NullPointerException that names it.
 * Only a root with all thirteen present produces an instance, and its getRoot returns that root.
 */
package cn.dorretix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.login.R;

/**
 * bind is the only way to get an instance, so each public field is set exactly once, from a lookup
 * under one root, and is never null.
 */
public final class LoginActivityCaptchaLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final Button btnLoginByPwd;

  @NonNull
  public final View cut1;

  @NonNull
  public final View cut2;

  @NonNull
  public final View divider1;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibLoginWechat;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPhonePrefix;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSlogan;

  @NonNull
  public final TextView tvWelcome;

  /**
   * The constructor is private and is reached only from the end of bind, once all thirteen lookups
   * have returned views. It stores them without checking again.
   */
  private LoginActivityCaptchaLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnLogin, @NonNull Button btnLoginByPwd, @NonNull View cut1, @NonNull View cut2,
      @NonNull View divider1, @NonNull EditText etPhone, @NonNull ImageButton ibClear,
      @NonNull ImageButton ibLoginWechat, @NonNull TextView tvOtherLogin,
      @NonNull TextView tvPhonePrefix, @NonNull TextView tvPrivacy, @NonNull TextView tvSlogan,
      @NonNull TextView tvWelcome) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.btnLoginByPwd = btnLoginByPwd;
    this.cut1 = cut1;
    this.cut2 = cut2;
    this.divider1 = divider1;
    this.etPhone = etPhone;
    this.ibClear = ibClear;
    this.ibLoginWechat = ibLoginWechat;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPhonePrefix = tvPhonePrefix;
    this.tvPrivacy = tvPrivacy;
    this.tvSlogan = tvSlogan;
    this.tvWelcome = tvWelcome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, already cast to ConstraintLayout there, not a copy or a
    // fresh lookup.
    return rootView;
  }

  @NonNull
  public static LoginActivityCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The layout is not attached, and the root's layout_
    // attributes get no LayoutParams from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityCaptchaLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so the inflater only uses parent to build LayoutParams.
    // Attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.login_activity_captcha_login, parent, false);
    if (attachToParent) {
      // This call is reached only when attachToParent is true, and it dereferences parent, so that
      // case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityCaptchaLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Falling out of this labeled block through break skips the constructor call and goes straight
    // to the error path. At that point id holds the id of the first view that was not found.
    missingId: {
      id = R.id.btnLogin;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btnLoginByPwd;
      Button btnLoginByPwd = rootView.findViewById(id);
      if (btnLoginByPwd == null) {
        break missingId;
      }

      id = R.id.cut1;
      View cut1 = rootView.findViewById(id);
      if (cut1 == null) {
        break missingId;
      }

      id = R.id.cut2;
      View cut2 = rootView.findViewById(id);
      if (cut2 == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ibClear;
      ImageButton ibClear = rootView.findViewById(id);
      if (ibClear == null) {
        break missingId;
      }

      id = R.id.ibLoginWechat;
      ImageButton ibLoginWechat = rootView.findViewById(id);
      if (ibLoginWechat == null) {
        break missingId;
      }

      id = R.id.tvOtherLogin;
      TextView tvOtherLogin = rootView.findViewById(id);
      if (tvOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvPhonePrefix;
      TextView tvPhonePrefix = rootView.findViewById(id);
      if (tvPhonePrefix == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = rootView.findViewById(id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.tvWelcome;
      TextView tvWelcome = rootView.findViewById(id);
      if (tvWelcome == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout. Otherwise this cast fails with
      // ClassCastException after all thirteen lookups have succeeded.
      return new LoginActivityCaptchaLoginBinding((ConstraintLayout) rootView, btnLogin,
          btnLoginByPwd, cut1, cut2, divider1, etPhone, ibClear, ibLoginWechat, tvOtherLogin,
          tvPhonePrefix, tvPrivacy, tvSlogan, tvWelcome);
    }
    // Builds the error message from the resource name of the id left over from the failed lookup,
    // for example the entry for tvSlogan if every view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

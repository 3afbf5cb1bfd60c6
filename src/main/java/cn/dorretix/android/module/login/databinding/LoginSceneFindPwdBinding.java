/*
 * Holds typed references to the login_scene_find_pwd layout: three EditTexts, two Buttons, an
 * ImageButton, three dividers, a top TextView and a toolbar. Each inflate overload inflates the
 * layout detached and passes the root to bind. bind resolves the eleven children in a fixed order,
 * wraps the toolbar in BaseToolbarWhiteBinding and hands them to the private constructor. The
 * binding stores references only, so the views stay owned by the root's hierarchy. bind throws a
 * NullPointerException naming the first id it cannot find.
 */
package cn.dorretix.android.module.login.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.login.R;

/**
 * 找回密码界面
 */
public final class LoginSceneFindPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnSendCode;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibCheckPwd;

  /**
   * Nested binding rather than a View, created in bind from the child with id toolbar.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTipTop;

  private LoginSceneFindPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnSendCode, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText etCaptcha,
      @NonNull EditText etNewPwd, @NonNull EditText etPhone, @NonNull ImageButton ibCheckPwd,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvTipTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etCaptcha = etCaptcha;
    this.etNewPwd = etNewPwd;
    this.etPhone = etPhone;
    this.ibCheckPwd = ibCheckPwd;
    this.toolbar = toolbar;
    this.tvTipTop = tvTipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneFindPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated with no container layout params and left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneFindPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent serves only to build the root's layout params, and attachment happens below. So
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_scene_find_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneFindPwdBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnSendCode;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etCaptcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      EditText etNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ibCheckPwd;
      ImageButton ibCheckPwd = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckPwd == null) {
        break missingId;
      }

      // The toolbar is located as a plain View and then passed to BaseToolbarWhiteBinding.bind.
      // This is why the field exposes that binding's members instead of the view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTipTop;
      TextView tvTipTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTop == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The cast requires the layout root to be a ConstraintLayout,
      // else ClassCastException.
      return new LoginSceneFindPwdBinding((ConstraintLayout) rootView, btnConfirm, btnSendCode,
          divider1, divider2, divider3, etCaptcha, etNewPwd, etPhone, ibCheckPwd, binding_toolbar,
          tvTipTop);
    }
    // Lookups stop at the first null. If divider3 is missing, etCaptcha and later ids are never
    // checked, and the message names divider3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

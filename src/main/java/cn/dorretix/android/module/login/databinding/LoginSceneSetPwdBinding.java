/*
 * Holds typed references to the login_scene_set_pwd layout: a confirm Button, two dividers, two
 * password EditTexts with an ImageButton each, and a toolbar. The inflate overloads inflate the
 * layout detached and delegate to bind. bind looks up the eight children by id in field order,
 * wraps the toolbar in BaseToolbarWhiteBinding, and builds the instance through the private
 * constructor. The instance keeps references only. Any missing id ends bind with a
 * NullPointerException naming the first one not found.
 */
package cn.dorretix.android.module.login.databinding;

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
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.login.R;

/**
 * 设置密码布局
 */
public final class LoginSceneSetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etPwdConfirm;

  @NonNull
  public final ImageButton ibCheckPwd;

  @NonNull
  public final ImageButton ibCheckPwdConfirm;

  /**
   * Nested binding made in bind from the view with id toolbar, giving typed access to its members.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  private LoginSceneSetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull View divider1, @NonNull View divider2, @NonNull EditText etPwd,
      @NonNull EditText etPwdConfirm, @NonNull ImageButton ibCheckPwd,
      @NonNull ImageButton ibCheckPwdConfirm, @NonNull BaseToolbarWhiteBinding toolbar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.ibCheckPwd = ibCheckPwd;
    this.ibCheckPwdConfirm = ibCheckPwdConfirm;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneSetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root carries no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneSetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. Adding
    // happens only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.login_scene_set_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneSetPwdBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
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

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.etPwdConfirm;
      EditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.ibCheckPwd;
      ImageButton ibCheckPwd = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckPwd == null) {
        break missingId;
      }

      id = R.id.ibCheckPwdConfirm;
      ImageButton ibCheckPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (ibCheckPwdConfirm == null) {
        break missingId;
      }

      // Toolbar is the last lookup here. The found View is wrapped immediately, so the constructor
      // receives the binding, not the view.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      // Only reached with all eight children found. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new LoginSceneSetPwdBinding((ConstraintLayout) rootView, btnConfirm, divider1, divider2,
          etPwd, etPwdConfirm, ibCheckPwd, ibCheckPwdConfirm, binding_toolbar);
    }
    // id is the first lookup that returned null. For example, a layout missing both etPwdConfirm
    // and ibCheckPwd reports etPwdConfirm, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the fifteen children of the login_scene_start_login layout, including
 * the phone input, the privacy CheckBox and its container, several ImageButtons, a logo, three
 * TextViews and a toolbar. Each inflate overload inflates the layout detached and passes the root
 * to bind. bind resolves every child by id in field order, wraps the toolbar child in
 * BaseToolbarWhiteBinding, and passes all of them to the private constructor. The binding keeps
 * references only. bind throws a NullPointerException naming the first id that is not found.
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

/**
 * 登录界面布局
 */
public final class LoginSceneStartLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnPwdLogin;

  @NonNull
  public final CheckBox cbAgreePrivacy;

  @NonNull
  public final View cut1;

  @NonNull
  public final View cut2;

  @NonNull
  public final EditText etPhone;

  /**
   * Container and child views are each bound by their own id lookup. A layout that drops this
   * container, but keeps etPhone, still fails bind at flInputPhone.
   */
  @NonNull
  public final FrameLayout flInputPhone;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final ImageButton ibLogin;

  @NonNull
  public final ImageButton ibWxLogin;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llAgreePrivacy;

  /**
   * Nested binding built in bind from the child with id toolbar, so its members are reached
   * through it rather than through a View.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipOtherLogin;

  @NonNull
  public final TextView tvTipPrivacy;

  private LoginSceneStartLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnPwdLogin, @NonNull CheckBox cbAgreePrivacy, @NonNull View cut1,
      @NonNull View cut2, @NonNull EditText etPhone, @NonNull FrameLayout flInputPhone,
      @NonNull ImageButton ibClear, @NonNull ImageButton ibLogin, @NonNull ImageButton ibWxLogin,
      @NonNull ImageView ivLogo, @NonNull LinearLayout llAgreePrivacy,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvTip,
      @NonNull TextView tvTipOtherLogin, @NonNull TextView tvTipPrivacy) {
    this.rootView = rootView;
    this.btnPwdLogin = btnPwdLogin;
    this.cbAgreePrivacy = cbAgreePrivacy;
    this.cut1 = cut1;
    this.cut2 = cut2;
    this.etPhone = etPhone;
    this.flInputPhone = flInputPhone;
    this.ibClear = ibClear;
    this.ibLogin = ibLogin;
    this.ibWxLogin = ibWxLogin;
    this.ivLogo = ivLogo;
    this.llAgreePrivacy = llAgreePrivacy;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
    this.tvTipOtherLogin = tvTipOtherLogin;
    this.tvTipPrivacy = tvTipPrivacy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneStartLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneStartLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create the root's layout params. Adding to it happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.login_scene_start_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneStartLoginBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      // Lookups run in field order, and the first null breaks out of the block with id still
      // pointing at that view.
      id = R.id.btnPwdLogin;
      Button btnPwdLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnPwdLogin == null) {
        break missingId;
      }

      id = R.id.cbAgreePrivacy;
      CheckBox cbAgreePrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.cut1;
      View cut1 = ViewBindings.findChildViewById(rootView, id);
      if (cut1 == null) {
        break missingId;
      }

      id = R.id.cut2;
      View cut2 = ViewBindings.findChildViewById(rootView, id);
      if (cut2 == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.flInputPhone;
      FrameLayout flInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (flInputPhone == null) {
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

      id = R.id.ibWxLogin;
      ImageButton ibWxLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibWxLogin == null) {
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

      // The toolbar is found as a plain View, then wrapped by BaseToolbarWhiteBinding.bind before
      // the remaining text lookups continue.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTipOtherLogin;
      TextView tvTipOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTipOtherLogin == null) {
        break missingId;
      }

      id = R.id.tvTipPrivacy;
      TextView tvTipPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPrivacy == null) {
        break missingId;
      }

      // Reached only when all fifteen children were found. The root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new LoginSceneStartLoginBinding((ConstraintLayout) rootView, btnPwdLogin,
          cbAgreePrivacy, cut1, cut2, etPhone, flInputPhone, ibClear, ibLogin, ibWxLogin, ivLogo,
          llAgreePrivacy, binding_toolbar, tvTip, tvTipOtherLogin, tvTipPrivacy);
    }
    // id holds the first failed lookup. For example, if ibLogin and tvTip are both missing, the
    // message names only ibLogin, because tvTip is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the login_scene_bind_phone layout, so callers need no id
 * lookups of their own. Each inflate overload inflates the layout without attaching it and hands
 * the root to bind. bind finds the eight required children by id, wraps the toolbar child in a
 * BaseToolbarWhiteBinding, and passes everything to the private constructor. The instance only
 * keeps the references, which belong to the root's view hierarchy. If the layout lacks any
 * required id, bind throws a NullPointerException naming the first missing one.
 */
package cn.dorretix.android.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.login.R;

/**
 * 绑定手机的布局
 */
public final class LoginSceneBindPhoneBinding implements ViewBinding {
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
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  /**
   * Nested binding built in bind from the child found under R.id.toolbar, so callers reach the
   * toolbar's own typed members rather than a bare View.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTipTop;

  private LoginSceneBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnSendCode, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText etCaptcha, @NonNull EditText etPhone,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvTipTop) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnSendCode = btnSendCode;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.toolbar = toolbar;
    this.tvTipTop = tvTipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps it
    // detached. Attaching happens only below, so attachToParent true needs a non-null parent or
    // addView fails.
    View root = inflater.inflate(R.layout.login_scene_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneBindPhoneBinding bind(@NonNull View rootView) {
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

      id = R.id.etCaptcha;
      EditText etCaptcha = ViewBindings.findChildViewById(rootView, id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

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

      // Reached only when all eight lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new LoginSceneBindPhoneBinding((ConstraintLayout) rootView, btnConfirm, btnSendCode,
          divider1, divider2, etCaptcha, etPhone, binding_toolbar, tvTipTop);
    }
    // id holds the lookup that failed first in check order. For example, if both etCaptcha and
    // etPhone are absent, only etCaptcha is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

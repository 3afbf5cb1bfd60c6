/*
 * Binds the views of the login_activity_bind_phone layout to typed fields that are never null.
 * Callers either inflate the layout through one of the two inflate methods, which both end in
 * bind, or pass a root inflated elsewhere straight to bind. bind looks up the nine child views in
 * a fixed order and stops at the first one it can't find, throwing with that view's resource name.
 * An instance is built only when every lookup succeeds, and getRoot then returns the root it was
 * built from.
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
 * The constructor is private and bind is its only caller, so every public field holds a view found
 * under the same root, and none of them is null.
 */
public final class LoginActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnGetCaptcha;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTip;

  /**
   * The arguments come only from bind, after each has been checked against null, and are stored as
   * they are with no further lookups.
   */
  private LoginActivityBindPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnGetCaptcha, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText etCaptcha, @NonNull EditText etPhone,
      @NonNull ImageButton ibClear, @NonNull View toolbar, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetCaptcha = btnGetCaptcha;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etCaptcha = etCaptcha;
    this.etPhone = etPhone;
    this.ibClear = ibClear;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // This is the root that bind cast to ConstraintLayout, the same view all the lookups searched.
    return rootView;
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater can't build layout params, so the root's layout_ attributes have
    // no effect until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, yet it can still size the root's layout params
    // from parent. Attaching happens through addView instead, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break leaves this labeled block early, and the code after it runs only when a lookup
    // failed, with id still set to the missing view. Because the lookups run in this order, only
    // the first absent view is reported when several are missing: with etPhone and tvTip both
    // absent, the message names etPhone.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btnGetCaptcha;
      Button btnGetCaptcha = rootView.findViewById(id);
      if (btnGetCaptcha == null) {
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

      id = R.id.etCaptcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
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

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // nine children were found.
      return new LoginActivityBindPhoneBinding((ConstraintLayout) rootView, btnConfirm,
          btnGetCaptcha, divider1, divider2, etCaptcha, etPhone, ibClear, toolbar, tvTip);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

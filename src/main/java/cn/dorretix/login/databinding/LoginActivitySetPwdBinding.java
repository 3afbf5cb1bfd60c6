/*
 * Binds the fourteen child views of the login_activity_set_pwd layout to typed public fields that
 * are never null. Either inflate method creates the layout and then calls bind. bind can also be
 * handed a root inflated some other way. bind fetches the views in a fixed order and throws a
 * NullPointerException naming the first one it can't find. Unlike the plain views in the other
 * bindings, toolbar here must be an instance of the project's own Toolbar class. getRoot returns
 * the root that bind accepted.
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

import cn.dorretix.base.ui.widget.Toolbar;
import cn.dorretix.login.R;

/**
 * The constructor is private and called only from bind, so every field of an instance refers to a
 * view under the same root and none is null.
 */
public final class LoginActivitySetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etConfirmPwd;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageButton ibClearConfirmPwd;

  @NonNull
  public final ImageButton ibClearPwd;

  @NonNull
  public final ImageButton ibShowConfirmPwd;

  @NonNull
  public final ImageButton ibShowPwd;

  /**
   * Typed as the project's Toolbar rather than a plain View, so callers can use that class's own
   * methods without casting.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomTip;

  @NonNull
  public final TextView tvPwdConfirmError;

  @NonNull
  public final TextView tvPwdError;

  @NonNull
  public final TextView tvTip;

  /**
   * The fourteen views are passed in field order, only after bind has checked each one against
   * null.
   */
  private LoginActivitySetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull View divider1, @NonNull View divider2,
      @NonNull EditText etConfirmPwd, @NonNull EditText etPwd,
      @NonNull ImageButton ibClearConfirmPwd, @NonNull ImageButton ibClearPwd,
      @NonNull ImageButton ibShowConfirmPwd, @NonNull ImageButton ibShowPwd,
      @NonNull Toolbar toolbar, @NonNull TextView tvBottomTip, @NonNull TextView tvPwdConfirmError,
      @NonNull TextView tvPwdError, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etConfirmPwd = etConfirmPwd;
    this.etPwd = etPwd;
    this.ibClearConfirmPwd = ibClearConfirmPwd;
    this.ibClearPwd = ibClearPwd;
    this.ibShowConfirmPwd = ibShowConfirmPwd;
    this.ibShowPwd = ibShowPwd;
    this.toolbar = toolbar;
    this.tvBottomTip = tvBottomTip;
    this.tvPwdConfirmError = tvPwdConfirmError;
    this.tvPwdError = tvPwdError;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root view given to bind, already cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static LoginActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and without
    // LayoutParams derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater only takes LayoutParams from parent. Attaching, if
    // requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.login_activity_set_pwd, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true, and dereferences parent, so that combination
      // requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivitySetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any break out of this labeled block skips the constructor, with id holding the view that was
    // not found. The lookups run in this order, so if etPwd and tvTip are both absent, the
    // exception names etPwd.
    missingId: {
      id = R.id.btnConfirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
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

      id = R.id.etConfirmPwd;
      EditText etConfirmPwd = rootView.findViewById(id);
      if (etConfirmPwd == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.ibClearConfirmPwd;
      ImageButton ibClearConfirmPwd = rootView.findViewById(id);
      if (ibClearConfirmPwd == null) {
        break missingId;
      }

      id = R.id.ibClearPwd;
      ImageButton ibClearPwd = rootView.findViewById(id);
      if (ibClearPwd == null) {
        break missingId;
      }

      id = R.id.ibShowConfirmPwd;
      ImageButton ibShowConfirmPwd = rootView.findViewById(id);
      if (ibShowConfirmPwd == null) {
        break missingId;
      }

      id = R.id.ibShowPwd;
      ImageButton ibShowPwd = rootView.findViewById(id);
      if (ibShowPwd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The generic findViewById is cast to Toolbar on assignment. A view with this id of any
      // other class throws ClassCastException here rather than being reported as missing.
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBottomTip;
      TextView tvBottomTip = rootView.findViewById(id);
      if (tvBottomTip == null) {
        break missingId;
      }

      id = R.id.tvPwdConfirmError;
      TextView tvPwdConfirmError = rootView.findViewById(id);
      if (tvPwdConfirmError == null) {
        break missingId;
      }

      id = R.id.tvPwdError;
      TextView tvPwdError = rootView.findViewById(id);
      if (tvPwdError == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only once all fourteen lookups returned views. The root must itself be a
      // ConstraintLayout, or this cast throws ClassCastException.
      return new LoginActivitySetPwdBinding((ConstraintLayout) rootView, btnConfirm, divider1,
          divider2, etConfirmPwd, etPwd, ibClearConfirmPwd, ibClearPwd, ibShowConfirmPwd, ibShowPwd,
          toolbar, tvBottomTip, tvPwdConfirmError, tvPwdError, tvTip);
    }
    // Converts the id left by the failed lookup into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the login_activity_forget_pwd layout in an object whose public fields hold its thirteen
 * child views, already typed and checked against null. The two inflate methods create the layout
 * and hand the root to bind, which other callers may also use on a root they inflated themselves.
 * bind searches for the views in a fixed order under that root. If any view is absent, bind throws
 * a NullPointerException naming the first missing one instead of returning a partly filled object.
 * getRoot gives back the root the lookups ran against.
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
 * Instances come only from bind, so the thirteen view fields and the root always belong to one
 * inflated layout.
 */
public final class LoginActivityForgetPwdBinding implements ViewBinding {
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
  public final View divider3;

  @NonNull
  public final EditText etCaptcha;

  @NonNull
  public final EditText etNewPwd;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibClearPhone;

  @NonNull
  public final ImageButton ibClearPwd;

  @NonNull
  public final ImageButton ibShowPwd;

  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView tvTip;

  /**
   * The constructor is private and is reached only after bind has confirmed that none of the
   * thirteen views is null. The arguments arrive in field order.
   */
  private LoginActivityForgetPwdBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull Button btnGetCaptcha, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull EditText etCaptcha,
      @NonNull EditText etNewPwd, @NonNull EditText etPhone, @NonNull ImageButton ibClearPhone,
      @NonNull ImageButton ibClearPwd, @NonNull ImageButton ibShowPwd, @NonNull View toolbar,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnGetCaptcha = btnGetCaptcha;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.etCaptcha = etCaptcha;
    this.etNewPwd = etNewPwd;
    this.etPhone = etPhone;
    this.ibClearPhone = ibClearPhone;
    this.ibClearPwd = ibClearPwd;
    this.ibShowPwd = ibShowPwd;
    this.toolbar = toolbar;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same object that bind received and cast. It is never looked up again.
    return rootView;
  }

  @NonNull
  public static LoginActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form means no parent and no attaching, so the root is returned detached
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityForgetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. parent only supplies LayoutParams here, and addView
    // below does the attaching when asked.
    View root = inflater.inflate(R.layout.login_activity_forget_pwd, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, because addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityForgetPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed check breaks out of this block with id naming the view just tried. Reaching the
    // code below therefore means exactly that view was missing. The order matters: if both
    // etNewPwd and tvTip are absent, etNewPwd is the one reported.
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

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.etCaptcha;
      EditText etCaptcha = rootView.findViewById(id);
      if (etCaptcha == null) {
        break missingId;
      }

      id = R.id.etNewPwd;
      EditText etNewPwd = rootView.findViewById(id);
      if (etNewPwd == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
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

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded by this point. The cast still throws
      // ClassCastException if the root view is not a ConstraintLayout.
      return new LoginActivityForgetPwdBinding((ConstraintLayout) rootView, btnConfirm,
          btnGetCaptcha, divider1, divider2, divider3, etCaptcha, etNewPwd, etPhone, ibClearPhone,
          ibClearPwd, ibShowPwd, toolbar, tvTip);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

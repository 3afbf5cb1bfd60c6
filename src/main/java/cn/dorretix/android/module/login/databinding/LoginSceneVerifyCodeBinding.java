/*
 * Binds the verify-code screen's layout to typed fields, so callers reach its resend button, code
 * input, toolbar and two tip texts without looking each one up again. Both inflate overloads build
 * the view tree from the layout and pass its root to bind. bind resolves each child by id in a
 * fixed order and creates the instance only when all of them are found. The toolbar is an included
 * layout, so its view is wrapped in its own binding. A missing view ends in an exception that
 * names the first id that failed.
 */
package cn.dorretix.android.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.login.R;
import cn.dorretix.android.module.login.widget.InputCodeView;

public final class LoginSceneVerifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResend;

  @NonNull
  public final InputCodeView codes;

  /**
   * Holds the nested binding for the included toolbar layout, not a raw view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvTipPhone;

  @NonNull
  public final TextView tvTipTop;

  private LoginSceneVerifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnResend, @NonNull InputCodeView codes,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvTipPhone,
      @NonNull TextView tvTipTop) {
    this.rootView = rootView;
    this.btnResend = btnResend;
    this.codes = codes;
    this.toolbar = toolbar;
    this.tvTipPhone = tvTipPhone;
    this.tvTipTop = tvTipTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the root is added by hand below, so it can
    // still take layout params from parent. Passing attachToParent as true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.login_scene_verify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneVerifyCodeBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the id that
    // was not found. For example, if btnResend exists but codes does not, id equals R.id.codes and
    // the message names codes.
    int id;
    missingId: {
      id = R.id.btnResend;
      Button btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      id = R.id.codes;
      InputCodeView codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvTipPhone;
      TextView tvTipPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvTipPhone == null) {
        break missingId;
      }

      id = R.id.tvTipTop;
      TextView tvTipTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTop == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LoginSceneVerifyCodeBinding((ConstraintLayout) rootView, btnResend, codes,
          binding_toolbar, tvTipPhone, tvTipTop);
    }
    // getResourceName turns the numeric id into its full resource name, which makes the error
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

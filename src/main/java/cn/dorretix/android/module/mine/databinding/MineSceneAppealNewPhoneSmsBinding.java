/*
 * Holds typed references to the views of the mine_scene_appeal_new_phone_sms layout, so callers
 * can reach them without repeated lookups. Callers get an instance from an inflate method, which
 * builds the view tree and passes it to bind, or they call bind on a tree they already hold. bind
 * resolves five required child views by ID and only then calls the private constructor. Once an
 * instance exists, every public field is set and final.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.VerifyCodeView;

/**
 * <p>新手机验证码页</p>
 */
public final class MineSceneAppealNewPhoneSmsBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * <p>验证码输入框</p>
   */
  @NonNull
  public final VerifyCodeView codes;

  @NonNull
  public final TextView tvNewPhoneSmsTip;

  @NonNull
  public final TextView tvReplySendSmsCode;

  /**
   * <p>发送验证码提示</p>
   */
  @NonNull
  public final TextView tvSendSmsCode;

  private MineSceneAppealNewPhoneSmsBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull VerifyCodeView codes, @NonNull TextView tvNewPhoneSmsTip,
      @NonNull TextView tvReplySendSmsCode, @NonNull TextView tvSendSmsCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.codes = codes;
    this.tvNewPhoneSmsTip = tvNewPhoneSmsTip;
    this.tvReplySendSmsCode = tvReplySendSmsCode;
    this.tvSendSmsCode = tvSendSmsCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneAppealNewPhoneSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached and takes no layout parameters from
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneAppealNewPhoneSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here, even when attachToParent is true, lets parent supply layout parameters
    // while the view is added by hand below. That step needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_scene_appeal_new_phone_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneAppealNewPhoneSmsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.codes;
      VerifyCodeView codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      id = R.id.tvNewPhoneSmsTip;
      TextView tvNewPhoneSmsTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPhoneSmsTip == null) {
        break missingId;
      }

      id = R.id.tvReplySendSmsCode;
      TextView tvReplySendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvReplySendSmsCode == null) {
        break missingId;
      }

      id = R.id.tvSendSmsCode;
      TextView tvSendSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsCode == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new MineSceneAppealNewPhoneSmsBinding((LinearLayout) rootView, btnSubmit, codes,
          tvNewPhoneSmsTip, tvReplySendSmsCode, tvSendSmsCode);
    }
    // id still holds the ID whose lookup returned null, so the resource name names the missing
    // view. For example, it ends in id/codes when the VerifyCodeView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

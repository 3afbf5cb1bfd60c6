/*
 * Binds the mine_scene_change_new_phone_sms layout, which combines three step indicators with a
 * VerifyCodeView, a submit button and three SMS-related text labels. Callers use inflate to build
 * and bind in one call, or bind on a tree they already hold. bind resolves fifteen required IDs in
 * a fixed order. The first null lookup aborts construction and is reported by resource name, so a
 * binding either has every field set or is never created.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.VerifyCodeView;

/**
 * <p>换绑新手机验证码页</p>
 */
public final class MineSceneChangeNewPhoneSmsBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, whose return type is narrowed to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  /**
   * clStepN, ivStepN and tvStepN, for N from 1 to 3, form one container, one image and one text
   * per step. tvStep1Name is an extra label on step 1 only.
   */
  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2;

  @NonNull
  public final ConstraintLayout clStep3;

  /**
   * <p>验证码输入框</p>
   */
  @NonNull
  public final VerifyCodeView codes;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  @NonNull
  public final TextView tvNewPhoneSmsTip;

  /**
   * Distinct from tvSendSmsCode; both are required and are looked up one after the other in bind.
   */
  @NonNull
  public final TextView tvReplySendSmsCode;

  /**
   * <p>发送验证码提示</p>
   */
  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvStep1;

  /**
   * <p>步骤1名称标签</p>
   */
  @NonNull
  public final TextView tvStep1Name;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  /**
   * Parameters follow the same alphabetical order as the lookups in bind. The private constructor
   * is reached only once all sixteen values exist.
   */
  private MineSceneChangeNewPhoneSmsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull ConstraintLayout clStep1,
      @NonNull ConstraintLayout clStep2, @NonNull ConstraintLayout clStep3,
      @NonNull VerifyCodeView codes, @NonNull ImageView ivStep1, @NonNull ImageView ivStep2,
      @NonNull ImageView ivStep3, @NonNull TextView tvNewPhoneSmsTip,
      @NonNull TextView tvReplySendSmsCode, @NonNull TextView tvSendSmsCode,
      @NonNull TextView tvStep1, @NonNull TextView tvStep1Name, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clStep1 = clStep1;
    this.clStep2 = clStep2;
    this.clStep3 = clStep3;
    this.codes = codes;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.tvNewPhoneSmsTip = tvNewPhoneSmsTip;
    this.tvReplySendSmsCode = tvReplySendSmsCode;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvStep1 = tvStep1;
    this.tvStep1Name = tvStep1Name;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSceneChangeNewPhoneSmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): there is no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneChangeNewPhoneSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here regardless of attachToParent. Attaching is done by addView just
    // below, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.mine_scene_change_new_phone_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSceneChangeNewPhoneSmsBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.clStep1;
      ConstraintLayout clStep1 = ViewBindings.findChildViewById(rootView, id);
      if (clStep1 == null) {
        break missingId;
      }

      id = R.id.clStep2;
      ConstraintLayout clStep2 = ViewBindings.findChildViewById(rootView, id);
      if (clStep2 == null) {
        break missingId;
      }

      id = R.id.clStep3;
      ConstraintLayout clStep3 = ViewBindings.findChildViewById(rootView, id);
      if (clStep3 == null) {
        break missingId;
      }

      // codes sits between clStep3 and ivStep1 in lookup order, so if it and ivStep1 are both
      // missing, codes is the one reported.
      id = R.id.codes;
      VerifyCodeView codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      id = R.id.ivStep1;
      ImageView ivStep1 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1 == null) {
        break missingId;
      }

      id = R.id.ivStep2;
      ImageView ivStep2 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2 == null) {
        break missingId;
      }

      id = R.id.ivStep3;
      ImageView ivStep3 = ViewBindings.findChildViewById(rootView, id);
      if (ivStep3 == null) {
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

      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep1Name;
      TextView tvStep1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1Name == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned views; the root must also be a LinearLayout
      // or this cast throws.
      return new MineSceneChangeNewPhoneSmsBinding((LinearLayout) rootView, btnSubmit, clStep1,
          clStep2, clStep3, codes, ivStep1, ivStep2, ivStep3, tvNewPhoneSmsTip,
          tvReplySendSmsCode, tvSendSmsCode, tvStep1, tvStep1Name, tvStep2, tvStep3);
    }
    // Example: a layout lacking only tvReplySendSmsCode passes the first nine lookups and breaks
    // with id set to R.id.tvReplySendSmsCode. The exception message then ends with
    // id/tvReplySendSmsCode.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

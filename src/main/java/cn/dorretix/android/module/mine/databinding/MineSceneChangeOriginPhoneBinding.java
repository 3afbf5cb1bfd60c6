/*
 * Binds every view with an ID in the mine_scene_change_origin_phone layout, whose root is a
 * LinearLayout, to typed final fields. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated tree to bind. Both paths end in bind, which looks up
 * each view by ID and hands them all to the private constructor. An instance therefore exists only
 * when all twenty-eight lookups succeed, and its fields never change afterwards. If any lookup
 * fails, bind throws instead of returning a partly filled object.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;
import cn.dorretix.android.module.mine.widget.VerifyCodeView;

/**
 * The class is final and its constructor private, so bind is the only way to obtain an instance.
 */
public final class MineSceneChangeOriginPhoneBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the passed view to LinearLayout, so
   * a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Space centerSpace;

  @NonNull
  public final ConstraintLayout clStep1;

  @NonNull
  public final ConstraintLayout clStep2;

  @NonNull
  public final ConstraintLayout clStep3;

  @NonNull
  public final ConstraintLayout clTab;

  /**
   * VerifyCodeView is this module's own widget; the binding only stores the view found under
   * R.id.codes and sets nothing on it.
   */
  @NonNull
  public final VerifyCodeView codes;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final FrameLayout flPwd;

  @NonNull
  public final FrameLayout flPwdEye;

  @NonNull
  public final ImageView ivEye;

  @NonNull
  public final ImageView ivPwdSelected;

  @NonNull
  public final ImageView ivSmsCodeSelected;

  @NonNull
  public final ImageView ivStep1;

  @NonNull
  public final ImageView ivStep2;

  @NonNull
  public final ImageView ivStep3;

  /**
   * Typed as plain View, so the lookup accepts any view class that carries this ID in the layout.
   */
  @NonNull
  public final View pwdDivider;

  @NonNull
  public final TextView tvFindPwd;

  @NonNull
  public final TextView tvGotoAppeal;

  @NonNull
  public final TextView tvOriginPhone;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvReplySendSmsCode;

  @NonNull
  public final TextView tvSendSmsCode;

  @NonNull
  public final TextView tvSmsCode;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep1Name;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  private MineSceneChangeOriginPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSubmit, @NonNull Space centerSpace, @NonNull ConstraintLayout clStep1,
      @NonNull ConstraintLayout clStep2, @NonNull ConstraintLayout clStep3,
      @NonNull ConstraintLayout clTab, @NonNull VerifyCodeView codes, @NonNull EditText etPwd,
      @NonNull FrameLayout flPwd, @NonNull FrameLayout flPwdEye, @NonNull ImageView ivEye,
      @NonNull ImageView ivPwdSelected, @NonNull ImageView ivSmsCodeSelected,
      @NonNull ImageView ivStep1, @NonNull ImageView ivStep2, @NonNull ImageView ivStep3,
      @NonNull View pwdDivider, @NonNull TextView tvFindPwd, @NonNull TextView tvGotoAppeal,
      @NonNull TextView tvOriginPhone, @NonNull TextView tvPwd,
      @NonNull TextView tvReplySendSmsCode, @NonNull TextView tvSendSmsCode,
      @NonNull TextView tvSmsCode, @NonNull TextView tvStep1, @NonNull TextView tvStep1Name,
      @NonNull TextView tvStep2, @NonNull TextView tvStep3) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.centerSpace = centerSpace;
    this.clStep1 = clStep1;
    this.clStep2 = clStep2;
    this.clStep3 = clStep3;
    this.clTab = clTab;
    this.codes = codes;
    this.etPwd = etPwd;
    this.flPwd = flPwd;
    this.flPwdEye = flPwdEye;
    this.ivEye = ivEye;
    this.ivPwdSelected = ivPwdSelected;
    this.ivSmsCodeSelected = ivSmsCodeSelected;
    this.ivStep1 = ivStep1;
    this.ivStep2 = ivStep2;
    this.ivStep3 = ivStep3;
    this.pwdDivider = pwdDivider;
    this.tvFindPwd = tvFindPwd;
    this.tvGotoAppeal = tvGotoAppeal;
    this.tvOriginPhone = tvOriginPhone;
    this.tvPwd = tvPwd;
    this.tvReplySendSmsCode = tvReplySendSmsCode;
    this.tvSendSmsCode = tvSendSmsCode;
    this.tvSmsCode = tvSmsCode;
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

  /**
   * With no parent, the inflater ignores the root's layout_ attributes and attaches it nowhere, so
   * the caller must put getRoot() into a hierarchy itself.
   */
  @NonNull
  public static MineSceneChangeOriginPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSceneChangeOriginPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent is used only to build layout parameters and the
    // inflated root, not parent, is returned; attaching is done separately below.
    View root = inflater.inflate(R.layout.mine_scene_change_origin_phone, parent, false);
    // parent is nullable, but it must be non-null whenever attachToParent is true, or addView is
    // called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * Does no inflating itself and works on any tree whose root is this layout's LinearLayout.
   */
  @NonNull
  public static MineSceneChangeOriginPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its ID into id before searching, so a break out of this labeled block
    // leaves id naming the view that was not found; later lookups are skipped, so only the first
    // missing view in this order is reported.
    missingId: {
      id = R.id.btnSubmit;
      // The generic result is cast on assignment, so a view of another class under this ID throws
      // ClassCastException rather than breaking out of the block.
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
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

      id = R.id.clTab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.codes;
      VerifyCodeView codes = ViewBindings.findChildViewById(rootView, id);
      if (codes == null) {
        break missingId;
      }

      id = R.id.etPwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.flPwd;
      FrameLayout flPwd = ViewBindings.findChildViewById(rootView, id);
      if (flPwd == null) {
        break missingId;
      }

      id = R.id.flPwdEye;
      FrameLayout flPwdEye = ViewBindings.findChildViewById(rootView, id);
      if (flPwdEye == null) {
        break missingId;
      }

      id = R.id.ivEye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.ivPwdSelected;
      ImageView ivPwdSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivPwdSelected == null) {
        break missingId;
      }

      id = R.id.ivSmsCodeSelected;
      ImageView ivSmsCodeSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSmsCodeSelected == null) {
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

      id = R.id.pwdDivider;
      View pwdDivider = ViewBindings.findChildViewById(rootView, id);
      if (pwdDivider == null) {
        break missingId;
      }

      id = R.id.tvFindPwd;
      TextView tvFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvFindPwd == null) {
        break missingId;
      }

      id = R.id.tvGotoAppeal;
      TextView tvGotoAppeal = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoAppeal == null) {
        break missingId;
      }

      id = R.id.tvOriginPhone;
      TextView tvOriginPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPhone == null) {
        break missingId;
      }

      id = R.id.tvPwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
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

      id = R.id.tvSmsCode;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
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

      // Reached only when all twenty-eight lookups found a view.
      return new MineSceneChangeOriginPhoneBinding((LinearLayout) rootView, btnSubmit, centerSpace,
          clStep1, clStep2, clStep3, clTab, codes, etPwd, flPwd, flPwdEye, ivEye, ivPwdSelected,
          ivSmsCodeSelected, ivStep1, ivStep2, ivStep3, pwdDivider, tvFindPwd, tvGotoAppeal,
          tvOriginPhone, tvPwd, tvReplySendSmsCode, tvSendSmsCode, tvSmsCode, tvStep1, tvStep1Name,
          tvStep2, tvStep3);
    }
    // Example: if tvSmsCode is absent, every lookup through tvSendSmsCode succeeds, the next check
    // breaks out with id equal to R.id.tvSmsCode, and getResourceName turns that into a name of
    // the form package:id/tvSmsCode.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always reported as NullPointerException, so callers cannot tell it apart
    // from other null errors by exception type alone.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

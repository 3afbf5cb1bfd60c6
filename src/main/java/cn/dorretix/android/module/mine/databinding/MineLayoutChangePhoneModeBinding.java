/*
 * Binds the phone-change mode layout: a ConstraintLayout with a Space, two selection ImageViews
 * and two TextViews. The inflate overloads inflate the layout and pass its root to bind. bind
 * resolves five children by id in declared order and constructs the binding only when every lookup
 * has succeeded. Callers read the public final fields; the class keeps no other state.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.mine.R;

public final class MineLayoutChangePhoneModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * centerSpace is a Space, which draws nothing, but it is bound like the other views, so its
   * absence from the layout also makes bind throw.
   */
  @NonNull
  public final Space centerSpace;

  @NonNull
  public final ImageView ivPwdSelected;

  @NonNull
  public final ImageView ivSmsCodeSelected;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvSmsCode;

  private MineLayoutChangePhoneModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space centerSpace, @NonNull ImageView ivPwdSelected,
      @NonNull ImageView ivSmsCodeSelected, @NonNull TextView tvPwd,
      @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.centerSpace = centerSpace;
    this.ivPwdSelected = ivPwdSelected;
    this.ivSmsCodeSelected = ivSmsCodeSelected;
    this.tvPwd = tvPwd;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutChangePhoneModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutChangePhoneModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached gives the root parent's layout params; parent must be
    // non-null if attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.mine_layout_change_phone_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutChangePhoneModeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id.
    int id;
    // The five lookups run in sequence and the first null ends the block. With tvPwd missing, the
    // later tvSmsCode lookup never runs and the error names tvPwd.
    missingId: {
      id = R.id.centerSpace;
      Space centerSpace = ViewBindings.findChildViewById(rootView, id);
      if (centerSpace == null) {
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

      id = R.id.tvPwd;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.tvSmsCode;
      TextView tvSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsCode == null) {
        break missingId;
      }

      return new MineLayoutChangePhoneModeBinding((ConstraintLayout) rootView, centerSpace,
          ivPwdSelected, ivSmsCodeSelected, tvPwd, tvSmsCode);
    }
    // The resource lookup uses rootView's own Resources, which gives a readable name in place of
    // the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the root of the login_scene_check_one_login layout, which exposes no child views. bind
 * therefore does no id lookups and only checks and casts the root. Both inflate overloads end in
 * bind, and getRoot returns the stored ConstraintLayout.
 */
package cn.dorretix.android.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.login.R;

/**
 * 一键登录布局
 */
public final class LoginSceneCheckOneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LoginSceneCheckOneLoginBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneCheckOneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneCheckOneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. With attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.login_scene_check_one_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneCheckOneLoginBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root by name before the cast. A root that is not a
    // ConstraintLayout throws ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LoginSceneCheckOneLoginBinding((ConstraintLayout) rootView);
  }
}

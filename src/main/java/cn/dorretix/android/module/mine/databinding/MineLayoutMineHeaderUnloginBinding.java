/*
 * Binds the logged-out header layout: inflate creates the views from the layout resource and bind
 * finds the login button and the avatar placeholder by id, in that order, beneath a LinearLayout
 * root. If either is absent, binding stops with a NullPointerException that names the first
 * missing view.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.mine.R;

public final class MineLayoutMineHeaderUnloginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final SizeFitDraweeView ivAvatarPlaceHolder;

  private MineLayoutMineHeaderUnloginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnLogin, @NonNull SizeFitDraweeView ivAvatarPlaceHolder) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.ivAvatarPlaceHolder = ivAvatarPlaceHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineHeaderUnloginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineHeaderUnloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_mine_header_unlogin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineHeaderUnloginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // btnLogin is checked before ivAvatarPlaceHolder, so when both are absent the error names
      // btnLogin.
      id = R.id.btnLogin;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.ivAvatarPlaceHolder;
      SizeFitDraweeView ivAvatarPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPlaceHolder == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException only when both children were found.
      return new MineLayoutMineHeaderUnloginBinding((LinearLayout) rootView, btnLogin,
          ivAvatarPlaceHolder);
    }
    // id still holds the last value assigned before the break, which is the id whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

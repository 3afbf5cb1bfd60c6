/*
 * Holds typed references to the login_scene_splash layout: a logo ImageView and two TextViews
 * under a LinearLayout root. Both inflate overloads inflate the layout detached and call bind.
 * bind looks up the three children by id and passes them, with the root, to the private
 * constructor. Unlike the other layouts here, there is no toolbar and the root type is
 * LinearLayout. A missing child makes bind throw a NullPointerException naming its id.
 */
package cn.dorretix.android.module.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.login.R;

public final class LoginSceneSplashBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot returns that type and bind casts to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvEngSlogan;

  @NonNull
  public final TextView tvSlogan;

  private LoginSceneSplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
      @NonNull TextView tvEngSlogan, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvEngSlogan = tvEngSlogan;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSceneSplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginSceneSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The root is added to it afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.login_scene_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSceneSplashBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvEngSlogan;
      TextView tvEngSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvEngSlogan == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // All three children were found. A root that is not a LinearLayout throws ClassCastException
      // at this cast.
      return new LoginSceneSplashBinding((LinearLayout) rootView, ivLogo, tvEngSlogan, tvSlogan);
    }
    // Reports the first lookup that failed. If ivLogo is absent, the tvEngSlogan and tvSlogan
    // lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the login_activity_splash layout so callers get its LinearLayout root and three child
 * views as typed fields instead of repeated id lookups. Both inflate overloads lead into bind,
 * which resolves each child by id and either builds the instance or throws an error naming the
 * first view it could not find. The constructor is private, so bind is the only way to obtain an
 * instance.
 */
package cn.dorretix.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.login.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class LoginActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by id anywhere under the root during bind, so it is non-null once an instance exists.
   */
  @NonNull
  public final SimpleDraweeView ivLogo;

  @NonNull
  public final TextView tvEngSlogan;

  @NonNull
  public final TextView tvSlogan;

  /**
   * Private, so an instance exists only after bind has found every child view.
   */
  private LoginActivitySplashBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView ivLogo, @NonNull TextView tvEngSlogan,
      @NonNull TextView tvSlogan) {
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
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, which is
    // what bind needs; attaching is then done by hand.
    View root = inflater.inflate(R.layout.login_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivitySplashBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ivLogo;
      SimpleDraweeView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvEngSlogan;
      TextView tvEngSlogan = rootView.findViewById(id);
      if (tvEngSlogan == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = rootView.findViewById(id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new LoginActivitySplashBinding((LinearLayout) rootView, ivLogo, tvEngSlogan,
          tvSlogan);
    }
    // Reached only through break, with id holding the failed lookup. If both slogan views are
    // absent, only tvEngSlogan is named, because the lookups stop at the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

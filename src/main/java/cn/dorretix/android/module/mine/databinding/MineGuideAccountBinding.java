/*
 * Wraps R.layout.mine_guide_account, whose only referenced view is its FrameLayout root, so bind
 * just checks and casts that root.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import cn.dorretix.android.module.mine.R;

/**
 * Holds the views of R.layout.mine_guide_account; bind() looks each one up once.
 */
public final class MineGuideAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MineGuideAccountBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineGuideAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineGuideAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView attaches it, and a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.mine_guide_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineGuideAccountBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with a null root when a
    // Java caller ignores @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new MineGuideAccountBinding((FrameLayout) rootView);
  }
}

/*
 * Binds the home_guide_down_right layout, whose only bound view is its ConstraintLayout root. With
 * no child ids to look up, bind just checks the view for null and casts it, so it cannot fail on a
 * missing child. inflate inflates unattached, optionally adds the root to a parent, then binds it.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.home.R;

public final class HomeGuideDownRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HomeGuideDownRightBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideDownRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideDownRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_guide_down_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideDownRightBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so this explicit check gives a
    // NullPointerException naming the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HomeGuideDownRightBinding((ConstraintLayout) rootView);
  }
}

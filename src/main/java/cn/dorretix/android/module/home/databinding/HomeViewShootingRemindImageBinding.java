/*
 * Binds home_view_shooting_remind_image, whose root is itself the WrapDraweeView image. No child
 * lookup is done, and both fields hold the same view.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeViewShootingRemindImageBinding implements ViewBinding {
  @NonNull
  private final WrapDraweeView rootView;

  /**
   * The same object as rootView, because bind casts the root once for each field.
   */
  @NonNull
  public final WrapDraweeView dvImage;

  private HomeViewShootingRemindImageBinding(@NonNull WrapDraweeView rootView,
      @NonNull WrapDraweeView dvImage) {
    this.rootView = rootView;
    this.dvImage = dvImage;
  }

  @Override
  @NonNull
  public WrapDraweeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewShootingRemindImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeViewShootingRemindImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_view_shooting_remind_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewShootingRemindImageBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, and a null would pass both casts and be stored,
    // so null is rejected here explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a WrapDraweeView, for example when bind is
    // called on the root of some other layout.
    WrapDraweeView dvImage = (WrapDraweeView) rootView;
    return new HomeViewShootingRemindImageBinding((WrapDraweeView) rootView, dvImage);
  }
}

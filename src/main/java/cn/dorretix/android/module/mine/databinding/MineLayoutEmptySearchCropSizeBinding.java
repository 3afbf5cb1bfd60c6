/*
 * Wraps the empty search crop size layout, whose root is a single LottieEmptyView with no bound
 * children; getRoot returns that view. inflate builds the view and delegates to bind.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.mine.R;

public final class MineLayoutEmptySearchCropSizeBinding implements ViewBinding {
  @NonNull
  private final LottieEmptyView rootView;

  private MineLayoutEmptySearchCropSizeBinding(@NonNull LottieEmptyView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LottieEmptyView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutEmptySearchCropSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutEmptySearchCropSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_empty_search_crop_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutEmptySearchCropSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view passed in is not a LottieEmptyView.
    return new MineLayoutEmptySearchCropSizeBinding((LottieEmptyView) rootView);
  }
}

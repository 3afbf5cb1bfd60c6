/*
 * Binds a layout whose FrameLayout root has no child views to expose, so binding only checks the
 * root for null and casts it.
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

public final class MineMenuPasteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private MineMenuPasteBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMenuPasteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMenuPasteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_menu_paste, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMenuPasteBinding bind(@NonNull View rootView) {
    // No ids are looked up, so a null root is reported with the parameter name instead of a
    // resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a FrameLayout.
    return new MineMenuPasteBinding((FrameLayout) rootView);
  }
}

/*
 * Wraps the empty-album layout, a bare LinearLayout with no bound children, so the binding exposes
 * only its root. Both inflate overloads inflate the layout and delegate to bind.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.mine.R;

public final class MineLayoutEmptyAlbumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MineLayoutEmptyAlbumBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutEmptyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutEmptyAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but unattached gives the root parent's layout params; addView is
    // called on parent, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_layout_empty_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutEmptyAlbumBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so this check is the only thing that stops a binding from
    // holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineLayoutEmptyAlbumBinding((LinearLayout) rootView);
  }
}

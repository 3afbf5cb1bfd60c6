/*
 * Binds the photo size item, a layout made of a single TextView, so getRoot and tvSize return the
 * same view. inflate creates the view and delegates to bind, which casts the root.
 */
package cn.dorretix.android.module.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.mine.R;

public final class MineItemSelectPhotoSizeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSize;

  private MineItemSelectPhotoSizeBinding(@NonNull TextView rootView, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSelectPhotoSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSelectPhotoSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params; parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_select_photo_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSelectPhotoSizeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the view passed in is not a TextView.
    TextView tvSize = (TextView) rootView;

    return new MineItemSelectPhotoSizeBinding((TextView) rootView, tvSize);
  }
}

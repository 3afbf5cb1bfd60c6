/*
 * Binds a single-view layout whose root is itself the detail TextView. inflate() builds
 * R.layout.app_update_item_dialog_detail and bind() wraps that root without any child lookup.
 */
package cn.dorretix.android.service.appupdate.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.appupdate.R;

public final class AppUpdateItemDialogDetailBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvDetail;

  private AppUpdateItemDialogDetailBinding(@NonNull TextView rootView, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppUpdateItemDialogDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppUpdateItemDialogDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_update_item_dialog_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppUpdateItemDialogDetailBinding bind(@NonNull View rootView) {
    // The explicit check throws a NullPointerException with message "rootView" before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and tvDetail are the same TextView object; a root of any other type fails here with
    // ClassCastException.
    TextView tvDetail = (TextView) rootView;

    return new AppUpdateItemDialogDetailBinding((TextView) rootView, tvDetail);
  }
}

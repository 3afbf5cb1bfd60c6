/*
 * Wraps the store_dialog_city_side_slide layout, whose root is a single TextView reachable both as
 * the root and as tvMessage. The inflate overloads build the view tree and hand it to bind, which
 * checks and casts the root; bind also accepts a view inflated elsewhere.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.service.store.R;

public final class StoreDialogCitySideSlideBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMessage;

  private StoreDialogCitySideSlideBinding(@NonNull TextView rootView, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreDialogCitySideSlideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreDialogCitySideSlideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching so the inflater can derive layout params from
    // it; when attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.store_dialog_city_side_slide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreDialogCitySideSlideBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the message view, so tvMessage and rootView are the same object.
    TextView tvMessage = (TextView) rootView;

    return new StoreDialogCitySideSlideBinding((TextView) rootView, tvMessage);
  }
}

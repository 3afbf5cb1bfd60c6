/*
 * Binds a popup layout whose root is a LinearLayout and exposes no child views, only getRoot. The
 * inflate overloads create the tree detached, and bind just checks and casts the root.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderPopWindowOrderMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderPopWindowOrderMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPopWindowOrderMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPopWindowOrderMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so the returned View is its root. It is attached below
    // only when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_pop_window_order_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPopWindowOrderMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new OrderPopWindowOrderMoreBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the order_activity_shoot_advise layout by holding only its LinearLayout root; no child
 * views are looked up or exposed. inflate builds the tree and passes it to bind.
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

public final class OrderActivityShootAdviseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private OrderActivityShootAdviseBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderActivityShootAdviseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderActivityShootAdviseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_activity_shoot_advise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderActivityShootAdviseBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit test reports a null
    // argument by name before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a LinearLayout; children are never inspected.
    return new OrderActivityShootAdviseBinding((LinearLayout) rootView);
  }
}

/*
 * Binds the order_btn_order_item_operate layout, whose whole tree is a single Button serving as
 * the root. inflate builds it, and bind checks and casts it.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderBtnOrderItemOperateBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private OrderBtnOrderItemOperateBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBtnOrderItemOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBtnOrderItemOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null because addView is called on it. With
    // false, parent only supplies the Button's layout params.
    View root = inflater.inflate(R.layout.order_btn_order_item_operate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBtnOrderItemOperateBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new OrderBtnOrderItemOperateBinding((Button) rootView);
  }
}

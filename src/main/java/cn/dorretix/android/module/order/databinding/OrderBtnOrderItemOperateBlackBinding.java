/*
 * Wraps a layout whose root view is itself a single Button, so this binding has no child fields
 * and getRoot hands back that button. Both inflate overloads end in bind, which checks for null
 * and then casts the root.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.order.R;

/**
 * A view Binding object that can be used to provide access to the views in {@code order_btn_order_item_operate_black}.
 */
public final class OrderBtnOrderItemOperateBlackBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private OrderBtnOrderItemOperateBlackBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBtnOrderItemOperateBlackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBtnOrderItemOperateBlackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, but attachToRoot
    // stays false so attaching is done only by addView below; attachToParent true with a null
    // parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.order_btn_order_item_operate_black, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBtnOrderItemOperateBlackBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // If bind is given a view that is not a Button, this cast throws ClassCastException.
    return new OrderBtnOrderItemOperateBlackBinding((Button) rootView);
  }
}

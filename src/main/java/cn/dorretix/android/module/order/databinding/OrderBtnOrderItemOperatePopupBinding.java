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
 * A view Binding object that can be used to provide access to the views in {@code order_btn_order_item_operate_popup}.
 */
public final class OrderBtnOrderItemOperatePopupBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private OrderBtnOrderItemOperatePopupBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderBtnOrderItemOperatePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderBtnOrderItemOperatePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_btn_order_item_operate_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderBtnOrderItemOperatePopupBinding bind(@NonNull View rootView) {
    // Kept despite the non-null annotation, so a null argument fails with the argument name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    
    // The layout root must be a Button, or this cast throws ClassCastException.
    return new OrderBtnOrderItemOperatePopupBinding((Button) rootView);
  }
}

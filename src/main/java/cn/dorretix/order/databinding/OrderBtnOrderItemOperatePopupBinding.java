/*
 * Binds the order_btn_order_item_operate_popup layout, a lone Button that is also the root, so the
 * binding stores nothing else. Both inflate overloads end in bind.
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
    // Checked explicitly because @NonNull is only an annotation. A null root yields a
    // NullPointerException naming rootView instead of a later failure.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Button is not a ViewGroup, so the root can have no children. A root of another type throws
    // ClassCastException here.
    return new OrderBtnOrderItemOperatePopupBinding((Button) rootView);
  }
}

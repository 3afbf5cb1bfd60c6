/*
 * Binds two buttons that are inflated straight into a container the caller supplies, so the
 * container itself becomes the binding's root. inflate adds the layout's content to parent, then
 * bind finds both buttons under it and fails fast if either is absent.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

/**
 * 订单评价操作按钮
 */
public final class OrderViewFeedbackOperateBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  private OrderViewFeedbackOperateBinding(@NonNull View rootView, @NonNull Button btn1,
      @NonNull Button btn2) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderViewFeedbackOperateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this call attaches the content to it, which is why bind is given
    // parent.
    inflater.inflate(R.layout.order_view_feedback_operate, parent);
    return bind(parent);
  }

  @NonNull
  public static OrderViewFeedbackOperateBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so the exception names btn1 if it is missing, otherwise btn2.
    missingId: {
      id = R.id.btn1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      return new OrderViewFeedbackOperateBinding(rootView, btn1, btn2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

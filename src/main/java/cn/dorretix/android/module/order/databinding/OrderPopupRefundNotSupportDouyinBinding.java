/*
 * Wraps an inflated layout whose root is a FrameLayout. It exposes no child views, so inflate and
 * bind only produce the root, and getRoot returns it.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.order.R;

public final class OrderPopupRefundNotSupportDouyinBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private OrderPopupRefundNotSupportDouyinBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPopupRefundNotSupportDouyinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPopupRefundNotSupportDouyinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root, not the parent; attaching below
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.order_popup_refund_not_support_douyin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPopupRefundNotSupportDouyinBinding bind(@NonNull View rootView) {
    // This check is explicit because @NonNull is only an annotation; a null view fails here rather
    // than in the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new OrderPopupRefundNotSupportDouyinBinding((FrameLayout) rootView);
  }
}

/*
 * Exposes the layout R.layout.coupon_alert_content_exchange_coupon, whose root is itself an
 * EditText, as a typed object. Both inflate overloads end in bind, which checks for null and casts
 * the root, so rootView and etCode are the same object.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.coupon.R;

public final class CouponAlertContentExchangeCouponBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText etCode;

  private CouponAlertContentExchangeCouponBinding(@NonNull EditText rootView,
      @NonNull EditText etCode) {
    this.rootView = rootView;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponAlertContentExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponAlertContentExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the root gets layout params sized for parent,
    // and the explicit addView below does the attaching; attachToParent true with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.coupon_alert_content_exchange_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponAlertContentExchangeCouponBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EditText fails here with ClassCastException.
    EditText etCode = (EditText) rootView;

    return new CouponAlertContentExchangeCouponBinding((EditText) rootView, etCode);
  }
}

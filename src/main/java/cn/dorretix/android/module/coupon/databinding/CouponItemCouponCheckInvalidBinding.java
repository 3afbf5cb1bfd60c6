/*
 * Exposes R.layout.coupon_item_coupon_check_invalid, whose root is a Button, as a typed object in
 * which getRoot and btnCheckInvalid return the same view.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.coupon.R;

public final class CouponItemCouponCheckInvalidBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button btnCheckInvalid;

  private CouponItemCouponCheckInvalidBinding(@NonNull Button rootView,
      @NonNull Button btnCheckInvalid) {
    this.rootView = rootView;
    this.btnCheckInvalid = btnCheckInvalid;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemCouponCheckInvalidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemCouponCheckInvalidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only sets the layout params; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.coupon_item_coupon_check_invalid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemCouponCheckInvalidBinding bind(@NonNull View rootView) {
    // The check turns a null argument into a NullPointerException carrying the parameter name,
    // before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the button; a non-Button root throws
    // ClassCastException here.
    Button btnCheckInvalid = (Button) rootView;

    return new CouponItemCouponCheckInvalidBinding((Button) rootView, btnCheckInvalid);
  }
}

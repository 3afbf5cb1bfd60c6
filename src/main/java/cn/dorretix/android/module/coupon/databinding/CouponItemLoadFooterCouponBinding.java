/*
 * Exposes R.layout.coupon_item_load_footer_coupon, a FrameLayout holding one TextView, as a typed
 * object. Because the TextView is a child rather than the root, bind looks it up by id and, when
 * it is absent, throws an error that names the id.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.coupon.R;

public final class CouponItemLoadFooterCouponBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvExpiridCoupon;

  private CouponItemLoadFooterCouponBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvExpiridCoupon) {
    this.rootView = rootView;
    this.tvExpiridCoupon = tvExpiridCoupon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemLoadFooterCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemLoadFooterCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that parent only supplies layout params; when attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.coupon_item_load_footer_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemLoadFooterCouponBinding bind(@NonNull View rootView) {
    // There is a single lookup, so if bind fails, id always names tvExpiridCoupon.
    int id;
    missingId: {
      id = R.id.tvExpiridCoupon;
      // Only descendants of the root are searched, so a root that itself carries this id does not
      // match.
      TextView tvExpiridCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiridCoupon == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a non-FrameLayout root throws
      // ClassCastException here.
      return new CouponItemLoadFooterCouponBinding((FrameLayout) rootView, tvExpiridCoupon);
    }
    // The message ends with the full resource name, in package:id/tvExpiridCoupon form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

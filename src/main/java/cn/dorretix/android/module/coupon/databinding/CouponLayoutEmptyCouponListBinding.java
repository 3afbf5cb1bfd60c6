/*
 * Holds the views of the coupon_layout_empty_coupon_list layout, a LinearLayout root with one
 * TextView child looked up by id. inflate builds the view tree and passes it to bind, which either
 * returns a complete binding or throws when the child is absent.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.coupon.R;

public final class CouponLayoutEmptyCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInvalidCoupon;

  private CouponLayoutEmptyCouponListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvInvalidCoupon) {
    this.rootView = rootView;
    this.tvInvalidCoupon = tvInvalidCoupon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponLayoutEmptyCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponLayoutEmptyCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still using parent for layout params;
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.coupon_layout_empty_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponLayoutEmptyCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and lands on the error path, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.tvInvalidCoupon;
      TextView tvInvalidCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidCoupon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new CouponLayoutEmptyCouponListBinding((LinearLayout) rootView, tvInvalidCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the coupon_item_usable_title layout, whose root is itself a TextView, so the binding's
 * root and its tvCount field are the same view. Callers either inflate through the static
 * factories or pass an already inflated view to bind.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.coupon.R;

public final class CouponItemUsableTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCount;

  private CouponItemUsableTitleBinding(@NonNull TextView rootView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemUsableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemUsableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params; attachment
    // happens on the next step, and a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.coupon_item_usable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemUsableTitleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No id lookup is needed because the root is the text view; a root of another type throws
    // ClassCastException here.
    TextView tvCount = (TextView) rootView;

    return new CouponItemUsableTitleBinding((TextView) rootView, tvCount);
  }
}

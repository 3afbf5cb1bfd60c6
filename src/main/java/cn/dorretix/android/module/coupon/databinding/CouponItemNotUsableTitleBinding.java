/*
 * Exposes R.layout.coupon_item_not_usable_title, whose root is a single TextView, so getRoot and
 * tvCount return the same view.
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

public final class CouponItemNotUsableTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCount;

  private CouponItemNotUsableTitleBinding(@NonNull TextView rootView, @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemNotUsableTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemNotUsableTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here; attaching is done by the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_item_not_usable_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemNotUsableTitleBinding bind(@NonNull View rootView) {
    // A null argument fails here with a NullPointerException naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself, so no lookup is done; a root that is not a TextView throws
    // ClassCastException.
    TextView tvCount = (TextView) rootView;

    return new CouponItemNotUsableTitleBinding((TextView) rootView, tvCount);
  }
}

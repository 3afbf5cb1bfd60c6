/*
 * Holds the two buttons and the sub-tip text of the coupon-over-discount notice layout, rooted in
 * a LinearLayout. inflate loads the layout and hands its root to bind. bind finds btnCancel,
 * btnConfirm and tvSubTip in that order and throws on the first one that is absent.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * Binding for the notice that the coupon exceeds the discounted price.
 */
public final class ProductDialogCouponOverDiscountedBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, as the ViewBinding contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvSubTip;

  private ProductDialogCouponOverDiscountedBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvSubTip) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvSubTip = tvSubTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogCouponOverDiscountedBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogCouponOverDiscountedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind gets the layout root rather than the parent. The optional
    // add happens afterwards.
    View root = inflater.inflate(R.layout.product_dialog_coupon_over_discounted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogCouponOverDiscountedBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the shared throw below, with id set to the view it was looking
    // for.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tvSubTip;
      TextView tvSubTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTip == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root must be a LinearLayout for
      // the cast to hold.
      return new ProductDialogCouponOverDiscountedBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvSubTip);
    }
    // The id is turned into its resource name so that the message shows text rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

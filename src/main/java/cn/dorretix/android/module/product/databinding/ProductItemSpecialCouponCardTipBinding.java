/*
 * Binds the product_item_special_coupon_card_tip layout, a ConstraintLayout holding an ImageView
 * and a TextView. inflate builds the tree and defers to bind. bind finds both children by ID,
 * ivGreenDot first and then tvDesc, and throws a NullPointerException naming the first one
 * missing.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSpecialCouponCardTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGreenDot;

  @NonNull
  public final TextView tvDesc;

  private ProductItemSpecialCouponCardTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGreenDot, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivGreenDot = ivGreenDot;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSpecialCouponCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are generated, so the root's own layout size attributes
    // are not applied on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSpecialCouponCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root is returned; the manual addView below then needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.product_item_special_coupon_card_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSpecialCouponCardTipBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // This layout's IDs are snake_case while the fields are camelCase, so renaming a field does
      // not change which resource is looked up; only the ID here does.
      id = R.id.iv_green_dot;
      ImageView ivGreenDot = ViewBindings.findChildViewById(rootView, id);
      if (ivGreenDot == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout; if both children exist but the root is another
      // class, this cast throws ClassCastException.
      return new ProductItemSpecialCouponCardTipBinding((ConstraintLayout) rootView, ivGreenDot,
          tvDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

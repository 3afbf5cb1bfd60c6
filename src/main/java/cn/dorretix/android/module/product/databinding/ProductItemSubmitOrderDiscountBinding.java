/*
 * Binds the discount row layout to typed view fields: inflate builds the view tree from
 * R.layout.product_item_submit_order_discount, and bind resolves each required child by id into a
 * binding that holds those views. The root view also serves as the llShopDiscount field, so both
 * fields point to one ConstraintLayout. If any required child is absent, binding stops with an
 * exception that names the missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSubmitOrderDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching below it for this
   * view.
   */
  @NonNull
  public final ConstraintLayout llShopDiscount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvSpecialDiscountTip;

  @NonNull
  public final TextView tvTipStudentCoupon;

  @NonNull
  public final TextView tvTitle;

  private ProductItemSubmitOrderDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout llShopDiscount, @NonNull TextView tvDiscount,
      @NonNull TextView tvSpecialDiscountTip, @NonNull TextView tvTipStudentCoupon,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llShopDiscount = llShopDiscount;
    this.tvDiscount = tvDiscount;
    this.tvSpecialDiscountTip = tvSpecialDiscountTip;
    this.tvTipStudentCoupon = tvTipStudentCoupon;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached until
    // the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root itself rather than parent. Attaching is
    // done separately below. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.product_item_submit_order_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderDiscountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Uses the root as this view. A root that is not a ConstraintLayout fails here with
      // ClassCastException before any id is checked.
      ConstraintLayout llShopDiscount = (ConstraintLayout) rootView;

      // id is assigned before each lookup, so after a break it still holds the first id that was
      // not found.
      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_special_discount_tip;
      TextView tvSpecialDiscountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialDiscountTip == null) {
        break missingId;
      }

      id = R.id.tvTipStudentCoupon;
      TextView tvTipStudentCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvTipStudentCoupon == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProductItemSubmitOrderDiscountBinding((ConstraintLayout) rootView, llShopDiscount,
          tvDiscount, tvSpecialDiscountTip, tvTipStudentCoupon, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

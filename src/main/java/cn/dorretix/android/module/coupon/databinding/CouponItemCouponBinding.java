/*
 * Exposes the twelve views of R.layout.coupon_item_coupon, rooted in a ConstraintLayout, as typed
 * final fields. Both inflate overloads build the tree and call bind, which finds each child by id
 * in the order of the fields and throws on the first one that is missing. An instance exists only
 * when every view was found with the expected type. Among the twelve is an ExpandView from the
 * shared base widget package, which bind only locates and casts.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.module.coupon.R;

public final class CouponItemCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandView expandExplain;

  @NonNull
  public final ImageView ibExpand;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivType;

  /**
   * This field is bound from the id tv_coupon_discount_type, so a failure for this view names that
   * id rather than the field name.
   */
  @NonNull
  public final TextView tvCouponDiscountType;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitleExplain;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so bind is the only producer, and it passes only views that have already passed the
   * null checks.
   */
  private CouponItemCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Button btn,
      @NonNull View divider, @NonNull ExpandView expandExplain, @NonNull ImageView ibExpand,
      @NonNull ImageView ivBrand, @NonNull ImageView ivType,
      @NonNull TextView tvCouponDiscountType, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExplain, @NonNull TextView tvStatus, @NonNull TextView tvTitleExplain,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btn = btn;
    this.divider = divider;
    this.expandExplain = expandExplain;
    this.ibExpand = ibExpand;
    this.ivBrand = ivBrand;
    this.ivType = ivType;
    this.tvCouponDiscountType = tvCouponDiscountType;
    this.tvExpireDate = tvExpireDate;
    this.tvExplain = tvExplain;
    this.tvStatus = tvStatus;
    this.tvTitleExplain = tvTitleExplain;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root's layout_* attributes are not applied
    // until the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root params that fit parent; the
    // addView below attaches it, and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.coupon_item_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemCouponBinding bind(@NonNull View rootView) {
    // Each step sets id before the lookup, so a break leaves id pointing at the first missing
    // view, and that id feeds the error at the end.
    int id;
    missingId: {
      id = R.id.btn;
      // Only descendants of rootView are searched. A view found under this id that is not a Button
      // fails at this assignment with ClassCastException, not with the missing-id message.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.expandExplain;
      ExpandView expandExplain = ViewBindings.findChildViewById(rootView, id);
      if (expandExplain == null) {
        break missingId;
      }

      id = R.id.ibExpand;
      ImageView ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The one snake_case id in this layout; renaming it in the XML requires changing this
      // reference.
      id = R.id.tv_coupon_discount_type;
      TextView tvCouponDiscountType = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponDiscountType == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView tvExpireDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpireDate == null) {
        break missingId;
      }

      id = R.id.tvExplain;
      TextView tvExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitleExplain;
      TextView tvTitleExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleExplain == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new CouponItemCouponBinding((ConstraintLayout) rootView, btn, divider, expandExplain,
          ibExpand, ivBrand, ivType, tvCouponDiscountType, tvExpireDate, tvExplain, tvStatus,
          tvTitleExplain, tvType);
    }
    // getResourceName expands the id to package:id/entry; for example, if btn and divider are
    // found but expandExplain is not, the message ends in id/expandExplain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

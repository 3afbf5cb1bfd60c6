/*
 * Exposes the eleven views of R.layout.coupon_item_invalid_coupon, rooted in a ConstraintLayout,
 * as typed final fields. inflate creates the tree and passes it to bind, which resolves each id in
 * field order and reports the first one that is absent. Compared with the coupon item binding of
 * this package, this layout has no btn or tvStatus, adds ivStatus, and requires ibExpand to be an
 * ImageButton. An instance is built only after every view is found.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.module.coupon.R;

public final class CouponItemInvalidCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandView expandExplain;

  /**
   * Typed as ImageButton here, so the view with id ibExpand in this layout must be an ImageButton
   * or bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton ibExpand;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final ImageView ivType;

  @NonNull
  public final TextView tvCouponDiscountType;

  @NonNull
  public final TextView tvExpireDate;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvTitleExplain;

  @NonNull
  public final TextView tvType;

  /**
   * Private; bind calls it only after every argument has passed its null check.
   */
  private CouponItemInvalidCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ExpandView expandExplain, @NonNull ImageButton ibExpand,
      @NonNull ImageView ivBrand, @NonNull ImageView ivStatus, @NonNull ImageView ivType,
      @NonNull TextView tvCouponDiscountType, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExplain, @NonNull TextView tvTitleExplain, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.divider = divider;
    this.expandExplain = expandExplain;
    this.ibExpand = ibExpand;
    this.ivBrand = ivBrand;
    this.ivStatus = ivStatus;
    this.ivType = ivType;
    this.tvCouponDiscountType = tvCouponDiscountType;
    this.tvExpireDate = tvExpireDate;
    this.tvExplain = tvExplain;
    this.tvTitleExplain = tvTitleExplain;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponItemInvalidCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied, and the caller must
    // attach the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemInvalidCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false gives the root params from parent, and the
    // addView below attaches it; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.coupon_item_invalid_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemInvalidCouponBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after any break, it identifies the first missing child
    // for the error message.
    int id;
    missingId: {
      id = R.id.divider;
      // findChildViewById looks only through the descendants of rootView and returns null if none
      // has this id.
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
      // The generic result is cast on assignment, so a view found under ibExpand that is not an
      // ImageButton throws ClassCastException instead of taking the missing-id path.
      ImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.ivStatus;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The id is tv_coupon_discount_type while the field is tvCouponDiscountType, so an error for
      // this view shows the snake_case name.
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

      // Reached only after all eleven lookups succeed; the root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new CouponItemInvalidCouponBinding((ConstraintLayout) rootView, divider, expandExplain,
          ibExpand, ivBrand, ivStatus, ivType, tvCouponDiscountType, tvExpireDate, tvExplain,
          tvTitleExplain, tvType);
    }
    // The message uses the full package:id/entry name; for example, with divider found and
    // expandExplain missing, it ends in id/expandExplain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

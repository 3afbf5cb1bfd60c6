/*
 * Exposes the twelve views of R.layout.coupon_item_select_coupon, rooted in a ConstraintLayout, as
 * typed final fields. Both inflate overloads feed the inflated tree to bind. bind resolves each id
 * in field order and aborts on the first missing one. This layout adds a CheckBox cbUsage and
 * ivStatusSelected to the coupon item views, requires ibExpand to be an ImageButton, and has no
 * brand image or button. Only a tree in which all twelve views are found yields an instance.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class CouponItemSelectCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A CheckBox, so a view with id cbUsage of any other type makes bind throw ClassCastException.
   */
  @NonNull
  public final CheckBox cbUsage;

  @NonNull
  public final View divider;

  @NonNull
  public final ExpandView expandExplain;

  @NonNull
  public final ImageButton ibExpand;

  @NonNull
  public final ImageView ivStatusSelected;

  @NonNull
  public final ImageView ivType;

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
   * Private; the only caller is bind, after every view has been found.
   */
  private CouponItemSelectCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbUsage, @NonNull View divider, @NonNull ExpandView expandExplain,
      @NonNull ImageButton ibExpand, @NonNull ImageView ivStatusSelected, @NonNull ImageView ivType,
      @NonNull TextView tvCouponDiscountType, @NonNull TextView tvExpireDate,
      @NonNull TextView tvExplain, @NonNull TextView tvStatus, @NonNull TextView tvTitleExplain,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.cbUsage = cbUsage;
    this.divider = divider;
    this.expandExplain = expandExplain;
    this.ibExpand = ibExpand;
    this.ivStatusSelected = ivStatusSelected;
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
  public static CouponItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout_* attributes are ignored until the
    // caller places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponItemSelectCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only shapes the layout params; the addView below attaches
    // the view, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.coupon_item_select_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponItemSelectCouponBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it holds the first id that could not be
    // found.
    int id;
    missingId: {
      id = R.id.cbUsage;
      // findChildViewById searches only the descendants of rootView; its result is cast on
      // assignment, so a wrong view type fails here rather than reaching the missing-id error.
      CheckBox cbUsage = ViewBindings.findChildViewById(rootView, id);
      if (cbUsage == null) {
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
      ImageButton ibExpand = ViewBindings.findChildViewById(rootView, id);
      if (ibExpand == null) {
        break missingId;
      }

      id = R.id.ivStatusSelected;
      ImageView ivStatusSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusSelected == null) {
        break missingId;
      }

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      // The snake_case id differs from the field name, and error messages for this view show
      // tv_coupon_discount_type.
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
      // ClassCastException at this cast.
      return new CouponItemSelectCouponBinding((ConstraintLayout) rootView, cbUsage, divider,
          expandExplain, ibExpand, ivStatusSelected, ivType, tvCouponDiscountType, tvExpireDate,
          tvExplain, tvStatus, tvTitleExplain, tvType);
    }
    // getResourceName yields package:id/entry; for example, if cbUsage and divider are found but
    // expandExplain is not, the message ends in id/expandExplain, and the remaining ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

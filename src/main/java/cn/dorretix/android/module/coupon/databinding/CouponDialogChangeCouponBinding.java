/*
 * Gives typed access to the eight views of R.layout.coupon_dialog_change_coupon, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent. The constructor is
 * reached only after every lookup succeeds, so a returned instance has all of its final fields set
 * to views inside the tree that rootView holds.
 */
package cn.dorretix.android.module.coupon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.coupon.R;

public final class CouponDialogChangeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final View dividerVertical;

  @NonNull
  public final LinearLayout flContent;

  @NonNull
  public final ImageView ivGiftCard;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llGiftCard;

  @NonNull
  public final LinearLayout llProduct;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private CouponDialogChangeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull View dividerVertical,
      @NonNull LinearLayout flContent, @NonNull ImageView ivGiftCard, @NonNull ImageView ivProduct,
      @NonNull LinearLayout llGiftCard, @NonNull LinearLayout llProduct) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.dividerVertical = dividerVertical;
    this.flContent = flContent;
    this.ivGiftCard = ivGiftCard;
    this.ivProduct = ivProduct;
    this.llGiftCard = llGiftCard;
    this.llProduct = llProduct;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponDialogChangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_* attributes on the layout's root are not resolved against
    // any container, and the view is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponDialogChangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that parent only supplies layout params, and the addView below
    // does any attaching; passing attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.coupon_dialog_change_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponDialogChangeCouponBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup so that, after a break from the labeled block, it still
    // holds the id of the first view that was not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches; its generic result is cast at this assignment, so a view of the
      // wrong type throws ClassCastException.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.dividerVertical;
      View dividerVertical = ViewBindings.findChildViewById(rootView, id);
      if (dividerVertical == null) {
        break missingId;
      }

      id = R.id.flContent;
      LinearLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivGiftCard;
      ImageView ivGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCard == null) {
        break missingId;
      }

      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.llGiftCard;
      LinearLayout llGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (llGiftCard == null) {
        break missingId;
      }

      id = R.id.llProduct;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      // The cast of the root happens only here, after all eight children are found, so a
      // non-LinearLayout root throws ClassCastException rather than the missing-id error.
      return new CouponDialogChangeCouponBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          dividerVertical, flContent, ivGiftCard, ivProduct, llGiftCard, llProduct);
    }
    // getResourceName gives the full package:type/entry name; for example, if btnCancel exists but
    // btnConfirm does not, the message ends in id/btnConfirm, and no later ids are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the booking_item_submit_order_retail_product layout, which has the same divider, arrow,
 * two linear layouts and cart and products text views as booking_item_submit_order_product, plus a
 * tvTip text view. Both inflate paths lead to bind. bind resolves the seven children in field
 * order and throws with the resource name of the first one it cannot find. An instance exists only
 * if every child was found.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingItemSubmitOrderRetailProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final TextView tvCart;

  @NonNull
  public final TextView tvProducts;

  /**
   * tvTip is the one field this layout adds beyond the product layout. bind requires it, so a
   * layout without a tvTip id fails to bind.
   */
  @NonNull
  public final TextView tvTip;

  private BookingItemSubmitOrderRetailProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llExpand, @NonNull TextView tvCart, @NonNull TextView tvProducts,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.llExpand = llExpand;
    this.tvCart = tvCart;
    this.tvProducts = tvProducts;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderRetailProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmitOrderRetailProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so inflation never attaches by itself. The check below attaches
    // when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.booking_item_submit_order_retail_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmitOrderRetailProductBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Seven lookups run in order, ending with tvTip. For example, a layout missing only tvTip
    // passes the first six checks and exits with id set to tvTip.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.llContainer;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = rootView.findViewById(id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.tvCart;
      TextView tvCart = rootView.findViewById(id);
      if (tvCart == null) {
        break missingId;
      }

      id = R.id.tvProducts;
      TextView tvProducts = rootView.findViewById(id);
      if (tvProducts == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout top element. The seven children are passed in the
      // constructor's parameter order, which matches the field order.
      return new BookingItemSubmitOrderRetailProductBinding((ConstraintLayout) rootView, divider,
          ivArrow, llContainer, llExpand, tvCart, tvProducts, tvTip);
    }
    // Reached only through a break. The resource name of the failed id makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the booking_item_submit_order_product layout: a divider, an arrow image, two linear
 * layouts and two text views under a ConstraintLayout root. Both inflate overloads end in bind,
 * which resolves the six children in declaration order. It stops at the first absent child and
 * reports it by resource name through a NullPointerException. The holder only stores references
 * and sets no view state itself.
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

public final class BookingItemSubmitOrderProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider is typed as plain View, so bind accepts any view class that carries this id in the
   * layout.
   */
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

  private BookingItemSubmitOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivArrow, @NonNull LinearLayout llContainer,
      @NonNull LinearLayout llExpand, @NonNull TextView tvCart, @NonNull TextView tvProducts) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrow = ivArrow;
    this.llContainer = llContainer;
    this.llExpand = llExpand;
    this.tvCart = tvCart;
    this.tvProducts = tvProducts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmitOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent can still shape the layout parameters. The manual
    // addView below does the attaching, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.booking_item_submit_order_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmitOrderProductBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Six lookups run in the order of the fields. For example, if llExpand is absent, the block
    // exits with id set to llExpand, and tvCart and tvProducts are skipped.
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

      // The root cast assumes a ConstraintLayout top element. Every child passed here has already
      // been checked non-null, which keeps the NonNull fields true.
      return new BookingItemSubmitOrderProductBinding((ConstraintLayout) rootView, divider, ivArrow,
          llContainer, llExpand, tvCart, tvProducts);
    }
    // Turns the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

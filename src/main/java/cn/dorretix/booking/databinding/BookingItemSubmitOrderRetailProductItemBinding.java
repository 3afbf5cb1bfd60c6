/*
 * Binds one retail product row from booking_item_submit_order_retail_product_item, with a divider,
 * a SimpleDraweeView cover, and info, price and product text views. Its children and lookup order
 * match the product item binding, but it inflates its own layout resource. inflate hands the row
 * to bind, which returns a complete holder or throws naming the first missing id.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemSubmitOrderRetailProductItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The layout must declare this id as a SimpleDraweeView, or the assignment from findViewById
   * fails at runtime.
   */
  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProduct;

  private BookingItemSubmitOrderRetailProductItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvProduct) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivCover = ivCover;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvProduct = tvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemSubmitOrderRetailProductItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemSubmitOrderRetailProductItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated detached, using parent only for layout parameters. The attaching is done
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_submit_order_retail_product_item, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemSubmitOrderRetailProductItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Lookups go divider, ivCover, tvInfo, tvPrice, tvProduct. The first null result breaks out
    // with id still naming that view.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SimpleDraweeView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = rootView.findViewById(id);
      if (tvProduct == null) {
        break missingId;
      }

      // Every child is known to be non-null here. The root must be a ConstraintLayout for this
      // cast to succeed.
      return new BookingItemSubmitOrderRetailProductItemBinding((ConstraintLayout) rootView, divider,
          ivCover, tvInfo, tvPrice, tvProduct);
    }
    // Maps the failing id to its resource name so the NullPointerException says which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a row layout with a cover image, a remove button, a divider and three text views, all held
 * as final fields on a ConstraintLayout root. inflate builds the row and passes it to bind. bind
 * finds the six views by id in order and builds the binding only if none is missing; otherwise it
 * throws a NullPointerException naming the absent id.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageButton ibRemove;

  @NonNull
  public final SimpleDraweeView ivCover;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  /**
   * Private, so bind is the only caller and every argument has already been checked for null.
   */
  private BookingItemCartBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageButton ibRemove, @NonNull SimpleDraweeView ivCover, @NonNull TextView tvInfo,
      @NonNull TextView tvPrice, @NonNull TextView tvProductName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ibRemove = ibRemove;
    this.ivCover = ivCover;
    this.tvInfo = tvInfo;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach fixed to false and adding the view by hand keeps one return path
    // through bind; pass a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.booking_item_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemCartBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // Because id is set before each lookup, a missing tvPrice, for instance, leaves id at
    // R.id.tvPrice, skips the tvProductName lookup and lands in the exception below.
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibRemove;
      ImageButton ibRemove = rootView.findViewById(id);
      if (ibRemove == null) {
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

      id = R.id.tvProductName;
      TextView tvProductName = rootView.findViewById(id);
      if (tvProductName == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only once all lookups succeed; a root of another type
      // throws ClassCastException here.
      return new BookingItemCartBinding((ConstraintLayout) rootView, divider, ibRemove, ivCover,
          tvInfo, tvPrice, tvProductName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

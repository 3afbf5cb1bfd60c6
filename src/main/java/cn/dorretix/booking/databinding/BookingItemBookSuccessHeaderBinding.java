/*
 * Binds the views of a header layout: two buttons, two dividers, an image and six text views, held
 * as final fields on a FrameLayout root. inflate creates the tree and passes it to bind. bind
 * finds each view by id in a fixed order and constructs the binding only after all eleven are
 * found; a missing one raises a NullPointerException naming its resource id.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

import com.facebook.drawee.view.SimpleDraweeView;

public final class BookingItemBookSuccessHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCheckOrder;

  @NonNull
  public final Button btnCheckOther;

  /**
   * Typed as plain View, so any widget carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final SimpleDraweeView ivProdcut;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateLabel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProductInfo;

  @NonNull
  public final TextView tvStoreLabel;

  @NonNull
  public final TextView tvStoreName;

  /**
   * Private, so instances come only from bind, which passes views already checked for null.
   */
  private BookingItemBookSuccessHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnCheckOrder, @NonNull Button btnCheckOther, @NonNull View divider1,
      @NonNull View divider2, @NonNull SimpleDraweeView ivProdcut, @NonNull TextView tvDate,
      @NonNull TextView tvDateLabel, @NonNull TextView tvName, @NonNull TextView tvProductInfo,
      @NonNull TextView tvStoreLabel, @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnCheckOrder = btnCheckOrder;
    this.btnCheckOther = btnCheckOther;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.ivProdcut = ivProdcut;
    this.tvDate = tvDate;
    this.tvDateLabel = tvDateLabel;
    this.tvName = tvName;
    this.tvProductInfo = tvProductInfo;
    this.tvStoreLabel = tvStoreLabel;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingItemBookSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes are not turned into layout
    // parameters; use the three-argument form when a container is at hand.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingItemBookSuccessHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here regardless of the argument, so parent only supplies layout
    // parameters; the addView below does the attaching, and it needs a non-null parent when asked
    // to.
    View root = inflater.inflate(R.layout.booking_item_book_success_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingItemBookSuccessHeaderBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // The id variable is assigned before every lookup, so after a break it still holds the id that
    // failed; for example, a layout lacking divider2 leaves id equal to R.id.divider2, and the
    // later views are never searched.
    missingId: {
      id = R.id.btnCheckOrder;
      Button btnCheckOrder = rootView.findViewById(id);
      if (btnCheckOrder == null) {
        break missingId;
      }

      id = R.id.btnCheckOther;
      Button btnCheckOther = rootView.findViewById(id);
      if (btnCheckOther == null) {
        break missingId;
      }

      id = R.id.divider1;
      // A View-typed lookup never fails on type; the Button and TextView lookups cast the generic
      // findViewById result on assignment and throw ClassCastException on a mismatch.
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.ivProdcut;
      SimpleDraweeView ivProdcut = rootView.findViewById(id);
      if (ivProdcut == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateLabel;
      TextView tvDateLabel = rootView.findViewById(id);
      if (tvDateLabel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProductInfo;
      TextView tvProductInfo = rootView.findViewById(id);
      if (tvProductInfo == null) {
        break missingId;
      }

      id = R.id.tvStoreLabel;
      TextView tvStoreLabel = rootView.findViewById(id);
      if (tvStoreLabel == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all lookups, so a wrongly typed root is
      // reported as a ClassCastException, not as a missing view.
      return new BookingItemBookSuccessHeaderBinding((FrameLayout) rootView, btnCheckOrder,
          btnCheckOther, divider1, divider2, ivProdcut, tvDate, tvDateLabel, tvName, tvProductInfo,
          tvStoreLabel, tvStoreName);
    }
    // getResourceName turns the numeric id back into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

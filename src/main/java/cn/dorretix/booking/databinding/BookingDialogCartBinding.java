/*
 * Wraps the booking_dialog_cart layout, a LinearLayout root carrying a date button, a close
 * button, discount and price views, an add row and a RecyclerView of cart items. inflate creates
 * the tree and passes it to bind, and bind can also be used alone on an existing tree. bind
 * fetches fifteen child views by id in a fixed order and constructs the binding only when all are
 * found, so every public field of a returned instance is non-null.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingDialogCartBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelectDate;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageView ivDiscountDetail;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llDiscount;

  /**
   * bind casts the view found under rlPrice to ConstraintLayout, so a different class at that id
   * throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rlPrice;

  /**
   * Only the RecyclerView itself is bound; no adapter or layout manager is set here, and it shows
   * no items until the caller attaches both.
   */
  @NonNull
  public final RecyclerView rvCartItems;

  @NonNull
  public final TextView tvCartCount;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvDiscountDetail;

  @NonNull
  public final TextView tvDiscountInfo;

  @NonNull
  public final TextView tvLabelDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvToAdd;

  /**
   * Parameters follow the same order as the fields and the lookups in bind; the constructor is
   * private, so only bind creates instances.
   */
  private BookingDialogCartBinding(@NonNull LinearLayout rootView, @NonNull Button btnSelectDate,
      @NonNull ImageButton ibClose, @NonNull ImageView ivDiscountDetail, @NonNull LinearLayout llAdd,
      @NonNull LinearLayout llDiscount, @NonNull ConstraintLayout rlPrice,
      @NonNull RecyclerView rvCartItems, @NonNull TextView tvCartCount, @NonNull TextView tvDiscount,
      @NonNull TextView tvDiscountDetail, @NonNull TextView tvDiscountInfo,
      @NonNull TextView tvLabelDiscount, @NonNull TextView tvPrice, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvToAdd) {
    this.rootView = rootView;
    this.btnSelectDate = btnSelectDate;
    this.ibClose = ibClose;
    this.ivDiscountDetail = ivDiscountDetail;
    this.llAdd = llAdd;
    this.llDiscount = llDiscount;
    this.rlPrice = rlPrice;
    this.rvCartItems = rvCartItems;
    this.tvCartCount = tvCartCount;
    this.tvDiscount = tvDiscount;
    this.tvDiscountDetail = tvDiscountDetail;
    this.tvDiscountInfo = tvDiscountInfo;
    this.tvLabelDiscount = tvLabelDiscount;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvToAdd = tvToAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater read the root's layout_ attributes against it, while false
    // leaves attaching to the addView below.
    View root = inflater.inflate(R.layout.booking_dialog_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogCartBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup jumps from this labelled block to one shared error path; a full match
    // returns from inside it.
    missingId: {
      // btnSelectDate is checked first and tvToAdd last, so this order fixes which id is reported
      // when several are missing.
      id = R.id.btnSelectDate;
      Button btnSelectDate = (Button) rootView.findViewById(id);
      if (btnSelectDate == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = (ImageButton) rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ivDiscountDetail;
      ImageView ivDiscountDetail = (ImageView) rootView.findViewById(id);
      if (ivDiscountDetail == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayout llAdd = (LinearLayout) rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.llDiscount;
      LinearLayout llDiscount = (LinearLayout) rootView.findViewById(id);
      if (llDiscount == null) {
        break missingId;
      }

      // A view with this id but another type fails at the cast with ClassCastException, not at the
      // null check.
      id = R.id.rlPrice;
      ConstraintLayout rlPrice = (ConstraintLayout) rootView.findViewById(id);
      if (rlPrice == null) {
        break missingId;
      }

      id = R.id.rvCartItems;
      RecyclerView rvCartItems = (RecyclerView) rootView.findViewById(id);
      if (rvCartItems == null) {
        break missingId;
      }

      id = R.id.tvCartCount;
      TextView tvCartCount = (TextView) rootView.findViewById(id);
      if (tvCartCount == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = (TextView) rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvDiscountDetail;
      TextView tvDiscountDetail = (TextView) rootView.findViewById(id);
      if (tvDiscountDetail == null) {
        break missingId;
      }

      id = R.id.tvDiscountInfo;
      TextView tvDiscountInfo = (TextView) rootView.findViewById(id);
      if (tvDiscountInfo == null) {
        break missingId;
      }

      id = R.id.tvLabelDiscount;
      TextView tvLabelDiscount = (TextView) rootView.findViewById(id);
      if (tvLabelDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = (TextView) rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = (TextView) rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvToAdd;
      TextView tvToAdd = (TextView) rootView.findViewById(id);
      if (tvToAdd == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a LinearLayout, the type getRoot returns.
      return new BookingDialogCartBinding((LinearLayout) rootView, btnSelectDate, ibClose,
          ivDiscountDetail, llAdd, llDiscount, rlPrice, rvCartItems, tvCartCount, tvDiscount,
          tvDiscountDetail, tvDiscountInfo, tvLabelDiscount, tvPrice, tvPriceLabel, tvToAdd);
    }
    // For example, if tvPrice were absent, id would still hold R.id.tvPrice here, and the message
    // would end with a name of the form package:id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds booking_dialog_select_product, a LinearLayout root carrying a ScrollView, five
 * LinearLayout sections, a divider view, five TextViews, a close ImageButton and a select Button.
 * Either inflate overload inflates the layout and calls bind, which finds all fourteen child views
 * by id in a fixed sequence. The private constructor stores them only when every one is found, so
 * an instance never holds a null child.
 */
package cn.dorretix.booking.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.booking.R;

public final class BookingDialogSelectProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSelected;

  /**
   * Typed as plain View, so bind accepts whatever view class the layout uses for this id.
   */
  @NonNull
  public final View dividerServices;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final LinearLayout llDiscountInfo;

  @NonNull
  public final LinearLayout llPeopleNum;

  @NonNull
  public final LinearLayout llProdTips;

  @NonNull
  public final LinearLayout llProds;

  @NonNull
  public final LinearLayout llServices;

  @NonNull
  public final ScrollView slContent;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPickedProducts;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order in bind exactly; many parameters share the type
   * LinearLayout or TextView, so a swap would still compile but wire the wrong view to a field.
   */
  private BookingDialogSelectProductBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSelected, @NonNull View dividerServices, @NonNull ImageButton ibClose,
      @NonNull LinearLayout llDiscountInfo, @NonNull LinearLayout llPeopleNum,
      @NonNull LinearLayout llProdTips, @NonNull LinearLayout llProds,
      @NonNull LinearLayout llServices, @NonNull ScrollView slContent, @NonNull TextView tvDiscount,
      @NonNull TextView tvPickedProducts, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSelected = btnSelected;
    this.dividerServices = dividerServices;
    this.ibClose = ibClose;
    this.llDiscountInfo = llDiscountInfo;
    this.llPeopleNum = llPeopleNum;
    this.llProdTips = llProdTips;
    this.llProds = llProds;
    this.llServices = llServices;
    this.slContent = slContent;
    this.tvDiscount = tvDiscount;
    this.tvPickedProducts = tvPickedProducts;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingDialogSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingDialogSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent, then added only when attachToParent is true; parent must be
    // non-null then, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.booking_dialog_select_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingDialogSelectProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, since each check breaks out of this block with id set to the
    // id just tried. If llProds is absent, btnSelected through llProdTips have been found, id
    // equals R.id.llProds, the exception names that resource, and the views after it are never
    // looked up.
    missingId: {
      id = R.id.btnSelected;
      Button btnSelected = rootView.findViewById(id);
      if (btnSelected == null) {
        break missingId;
      }

      id = R.id.dividerServices;
      View dividerServices = rootView.findViewById(id);
      if (dividerServices == null) {
        break missingId;
      }

      id = R.id.ibClose;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.llDiscountInfo;
      LinearLayout llDiscountInfo = rootView.findViewById(id);
      if (llDiscountInfo == null) {
        break missingId;
      }

      id = R.id.llPeopleNum;
      LinearLayout llPeopleNum = rootView.findViewById(id);
      if (llPeopleNum == null) {
        break missingId;
      }

      id = R.id.llProdTips;
      LinearLayout llProdTips = rootView.findViewById(id);
      if (llProdTips == null) {
        break missingId;
      }

      id = R.id.llProds;
      LinearLayout llProds = rootView.findViewById(id);
      if (llProds == null) {
        break missingId;
      }

      id = R.id.llServices;
      LinearLayout llServices = rootView.findViewById(id);
      if (llServices == null) {
        break missingId;
      }

      id = R.id.slContent;
      ScrollView slContent = rootView.findViewById(id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvPickedProducts;
      TextView tvPickedProducts = rootView.findViewById(id);
      if (tvPickedProducts == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceLabel;
      TextView tvPriceLabel = rootView.findViewById(id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; a layout whose root is not a LinearLayout
      // fails on this cast with ClassCastException.
      return new BookingDialogSelectProductBinding((LinearLayout) rootView, btnSelected,
          dividerServices, ibClose, llDiscountInfo, llPeopleNum, llProdTips, llProds, llServices,
          slContent, tvDiscount, tvPickedProducts, tvPrice, tvPriceLabel, tvTitle);
    }
    // Reached only through a break, so id always holds one of the ids assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the 23 named views of the order_item_order layout, whose root is a
 * ConstraintLayout: five Buttons, a divider View, two ImageViews, three LinearLayouts, two
 * RecyclerViews and ten TextViews. inflate creates the layout, optionally adds it to a parent, and
 * passes it to bind. bind searches the tree once per ID in a fixed alphabetical order and throws
 * at the first absent view. Otherwise it hands every reference to the private constructor, so a
 * returned binding never holds a null field.
 */
package cn.dorretix.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.order.R;

public final class OrderItemOrderBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExchangeBirthdayGift;

  @NonNull
  public final Button btnMore;

  @NonNull
  public final Button btnProductsFlex;

  @NonNull
  public final Button btnRetailsFlex;

  @NonNull
  public final Button btnSelectClothes;

  /**
   * Typed as plain View, so any view class carrying this ID is accepted without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ibProductsFlex;

  @NonNull
  public final ImageView ibRetailsFlex;

  @NonNull
  public final LinearLayout llOpBtn;

  @NonNull
  public final LinearLayout llProductsOPs;

  @NonNull
  public final LinearLayout llRetailsOPs;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final RecyclerView rvRetails;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvInvoice;

  @NonNull
  public final TextView tvLabelTotalPrice;

  @NonNull
  public final TextView tvLeftTime;

  @NonNull
  public final TextView tvNO;

  @NonNull
  public final TextView tvReserveTime;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStoreAdditionPrice;

  @NonNull
  public final TextView tvStoreName;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Arguments arrive positionally from bind, so adding, removing or reordering a view means
   * changing this parameter list and the constructor call in bind together. Swapping two TextViews
   * would still compile and silently bind the wrong widgets.
   */
  private OrderItemOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExchangeBirthdayGift, @NonNull Button btnMore,
      @NonNull Button btnProductsFlex, @NonNull Button btnRetailsFlex,
      @NonNull Button btnSelectClothes, @NonNull View divider, @NonNull ImageView ibProductsFlex,
      @NonNull ImageView ibRetailsFlex, @NonNull LinearLayout llOpBtn,
      @NonNull LinearLayout llProductsOPs, @NonNull LinearLayout llRetailsOPs,
      @NonNull RecyclerView rvProducts, @NonNull RecyclerView rvRetails,
      @NonNull TextView tvDiscountPrice, @NonNull TextView tvInvoice,
      @NonNull TextView tvLabelTotalPrice, @NonNull TextView tvLeftTime, @NonNull TextView tvNO,
      @NonNull TextView tvReserveTime, @NonNull TextView tvStatus,
      @NonNull TextView tvStoreAdditionPrice, @NonNull TextView tvStoreName,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnExchangeBirthdayGift = btnExchangeBirthdayGift;
    this.btnMore = btnMore;
    this.btnProductsFlex = btnProductsFlex;
    this.btnRetailsFlex = btnRetailsFlex;
    this.btnSelectClothes = btnSelectClothes;
    this.divider = divider;
    this.ibProductsFlex = ibProductsFlex;
    this.ibRetailsFlex = ibRetailsFlex;
    this.llOpBtn = llOpBtn;
    this.llProductsOPs = llProductsOPs;
    this.llRetailsOPs = llRetailsOPs;
    this.rvProducts = rvProducts;
    this.rvRetails = rvRetails;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvInvoice = tvInvoice;
    this.tvLabelTotalPrice = tvLabelTotalPrice;
    this.tvLeftTime = tvLeftTime;
    this.tvNO = tvNO;
    this.tvReserveTime = tvReserveTime;
    this.tvStatus = tvStatus;
    this.tvStoreAdditionPrice = tvStoreAdditionPrice;
    this.tvStoreName = tvStoreName;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes are ignored and the caller attaches the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching so that bind always receives the inflated root. With
    // true, the inflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.order_item_order, parent, false);
    if (attachToParent) {
      // parent is @Nullable, so calling with attachToParent true and no parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemOrderBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the ID that was not found.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw below instead of
    // repeating it 23 times. Control leaves the block only through a break, because a full pass
    // returns from inside it.
    missingId: {
      id = R.id.btnExchangeBirthdayGift;
      Button btnExchangeBirthdayGift = (Button) rootView.findViewById(id);
      if (btnExchangeBirthdayGift == null) {
        break missingId;
      }

      // Lookups stop at the first miss. For example, if both btnMore and tvNO were absent, id
      // would hold R.id.btnMore, the message would name btnMore, and tvNO would never be searched.
      id = R.id.btnMore;
      Button btnMore = (Button) rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btnProductsFlex;
      Button btnProductsFlex = (Button) rootView.findViewById(id);
      if (btnProductsFlex == null) {
        break missingId;
      }

      id = R.id.btnRetailsFlex;
      Button btnRetailsFlex = (Button) rootView.findViewById(id);
      if (btnRetailsFlex == null) {
        break missingId;
      }

      id = R.id.btnSelectClothes;
      Button btnSelectClothes = (Button) rootView.findViewById(id);
      if (btnSelectClothes == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ibProductsFlex;
      // Any ImageView subclass passes this cast; a view of an unrelated class with this ID throws
      // ClassCastException instead of the missing-view error.
      ImageView ibProductsFlex = (ImageView) rootView.findViewById(id);
      if (ibProductsFlex == null) {
        break missingId;
      }

      id = R.id.ibRetailsFlex;
      ImageView ibRetailsFlex = (ImageView) rootView.findViewById(id);
      if (ibRetailsFlex == null) {
        break missingId;
      }

      id = R.id.llOpBtn;
      LinearLayout llOpBtn = (LinearLayout) rootView.findViewById(id);
      if (llOpBtn == null) {
        break missingId;
      }

      id = R.id.llProductsOPs;
      LinearLayout llProductsOPs = (LinearLayout) rootView.findViewById(id);
      if (llProductsOPs == null) {
        break missingId;
      }

      id = R.id.llRetailsOPs;
      LinearLayout llRetailsOPs = (LinearLayout) rootView.findViewById(id);
      if (llRetailsOPs == null) {
        break missingId;
      }

      id = R.id.rvProducts;
      // findViewById returns the first match in a depth-first search starting at rootView, so if
      // this ID were reused inside the tree, the earlier view would be bound.
      RecyclerView rvProducts = (RecyclerView) rootView.findViewById(id);
      if (rvProducts == null) {
        break missingId;
      }

      id = R.id.rvRetails;
      RecyclerView rvRetails = (RecyclerView) rootView.findViewById(id);
      if (rvRetails == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = (TextView) rootView.findViewById(id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvInvoice;
      TextView tvInvoice = (TextView) rootView.findViewById(id);
      if (tvInvoice == null) {
        break missingId;
      }

      id = R.id.tvLabelTotalPrice;
      TextView tvLabelTotalPrice = (TextView) rootView.findViewById(id);
      if (tvLabelTotalPrice == null) {
        break missingId;
      }

      id = R.id.tvLeftTime;
      TextView tvLeftTime = (TextView) rootView.findViewById(id);
      if (tvLeftTime == null) {
        break missingId;
      }

      id = R.id.tvNO;
      TextView tvNO = (TextView) rootView.findViewById(id);
      if (tvNO == null) {
        break missingId;
      }

      id = R.id.tvReserveTime;
      TextView tvReserveTime = (TextView) rootView.findViewById(id);
      if (tvReserveTime == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = (TextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStoreAdditionPrice;
      TextView tvStoreAdditionPrice = (TextView) rootView.findViewById(id);
      if (tvStoreAdditionPrice == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = (TextView) rootView.findViewById(id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      TextView tvTotalPrice = (TextView) rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so bind on a view that is not a ConstraintLayout
      // fails here with ClassCastException, even after all 23 children were found.
      return new OrderItemOrderBinding((ConstraintLayout) rootView, btnExchangeBirthdayGift, btnMore,
          btnProductsFlex, btnRetailsFlex, btnSelectClothes, divider, ibProductsFlex, ibRetailsFlex,
          llOpBtn, llProductsOPs, llRetailsOPs, rvProducts, rvRetails, tvDiscountPrice, tvInvoice,
          tvLabelTotalPrice, tvLeftTime, tvNO, tvReserveTime, tvStatus, tvStoreAdditionPrice,
          tvStoreName, tvTotalPrice);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references into the order_item_exchange_birthday layout: a plain View, a
 * WrapDraweeView and three TextViews under a ConstraintLayout root. inflate builds the tree and
 * bind resolves all five children by id before constructing. A returned instance therefore never
 * has a null field.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemExchangeBirthdayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View lineSkuImg;

  /**
   * Typed as WrapDraweeView, so the layout must use that class for this id or bind throws
   * ClassCastException.
   */
  @NonNull
  public final WrapDraweeView svSkuImg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvSkuName;

  private OrderItemExchangeBirthdayBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSkuImg, @NonNull WrapDraweeView svSkuImg, @NonNull TextView tvPrice,
      @NonNull TextView tvProductName, @NonNull TextView tvSkuName) {
    this.rootView = rootView;
    this.lineSkuImg = lineSkuImg;
    this.svSkuImg = svSkuImg;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvSkuName = tvSkuName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemExchangeBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches, because with attachment the inflater would return parent instead of
   * the item root that bind expects. When requested, the root is added to parent afterwards, and a
   * null parent then throws NullPointerException.
   */
  @NonNull
  public static OrderItemExchangeBirthdayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_exchange_birthday, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemExchangeBirthdayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Five lookups in a row. The first null one jumps to the throw after the block, so later views
    // are not searched at all.
    missingId: {
      id = R.id.lineSkuImg;
      View lineSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (lineSkuImg == null) {
        break missingId;
      }

      id = R.id.svSkuImg;
      WrapDraweeView svSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (svSkuImg == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException.
      return new OrderItemExchangeBirthdayBinding((ConstraintLayout) rootView, lineSkuImg, svSkuImg,
          tvPrice, tvProductName, tvSkuName);
    }
    // Resource name of the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

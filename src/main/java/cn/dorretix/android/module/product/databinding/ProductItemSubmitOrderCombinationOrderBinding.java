/*
 * Binds product_item_submit_order_combination_order, a ConstraintLayout root with six children: a
 * SizeFitDraweeView cover, a LinearLayout and four TextViews. inflate creates the root and calls
 * bind. bind checks the six IDs in a fixed order and throws a NullPointerException naming the
 * first one it cannot find; otherwise it passes them to the private constructor. The resulting
 * holder's fields are final and exposed for callers to fill in.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemSubmitOrderCombinationOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SizeFitDraweeView comes from the base UI widget package; bind's assignment casts to it, so the
   * view under this ID must be that class or a subclass.
   */
  @NonNull
  public final SizeFitDraweeView ivCover;

  @NonNull
  public final LinearLayout llMultipleSku;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvRetailNum;

  @NonNull
  public final TextView tvSelectedInfo;

  /**
   * Private, so instances come only from bind once all six views are found. Four parameters are
   * TextViews, so their order must match the call in bind exactly.
   */
  private ProductItemSubmitOrderCombinationOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView ivCover, @NonNull LinearLayout llMultipleSku,
      @NonNull TextView tvPrice, @NonNull TextView tvProdName, @NonNull TextView tvRetailNum,
      @NonNull TextView tvSelectedInfo) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.llMultipleSku = llMultipleSku;
    this.tvPrice = tvPrice;
    this.tvProdName = tvProdName;
    this.tvRetailNum = tvRetailNum;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSubmitOrderCombinationOrderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root gets no generated layout params, so its own size attributes are
    // not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSubmitOrderCombinationOrderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflated root comes back rather than the parent. The manual
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.product_item_submit_order_combination_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSubmitOrderCombinationOrderBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // id is overwritten before each search, so it names the first absent child in this order.
      // For example, if ivCover, llMultipleSku and tvPrice are found but tvProdName is not, the
      // break leaves id at R.id.tvProdName.
      id = R.id.ivCover;
      SizeFitDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llMultipleSku;
      LinearLayout llMultipleSku = ViewBindings.findChildViewById(rootView, id);
      if (llMultipleSku == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvRetailNum;
      TextView tvRetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailNum == null) {
        break missingId;
      }

      id = R.id.tvSelectedInfo;
      TextView tvSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInfo == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException after
      // all six children were found.
      return new ProductItemSubmitOrderCombinationOrderBinding((ConstraintLayout) rootView, ivCover,
          llMultipleSku, tvPrice, tvProdName, tvRetailNum, tvSelectedInfo);
    }
    // getResourceName converts the numeric ID to package:type/entry form for the message, and it
    // throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

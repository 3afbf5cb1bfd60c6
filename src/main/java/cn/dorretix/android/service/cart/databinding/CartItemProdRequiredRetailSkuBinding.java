/*
 * Binds the cart_item_prod_required_retail_sku layout, whose ConstraintLayout root holds two text
 * views, to final fields. inflate builds the tree and calls bind. bind looks up the two views by
 * id and constructs the binding. If either view is missing, it throws an exception naming that
 * view's id.
 */
package cn.dorretix.android.service.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.cart.R;

public final class CartItemProdRequiredRetailSkuBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the supplied view to ConstraintLayout to fill
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private CartItemProdRequiredRetailSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemProdRequiredRetailSkuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemProdRequiredRetailSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attach to false here keeps root as the layout's own root; the add, when wanted,
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_item_prod_required_retail_sku, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemProdRequiredRetailSkuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported.
    int id;
    // tvName is checked before tvNum, so if both are missing the exception names tvName.
    missingId: {
      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new CartItemProdRequiredRetailSkuBinding((ConstraintLayout) rootView, tvName, tvNum);
    }
    // Converts the failing numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one package row of the cart list, inflated from R.layout.cart_item_cart_package, to typed
 * references. inflate() creates the tree and passes the root to bind(). bind() resolves five
 * required children by id in order and builds an immutable binding around the root LinearLayout.
 * The row carries its own RecyclerView, so each bound package row can list its products
 * separately.
 */
package cn.dorretix.android.service.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.cart.R;

public final class CartItemCartPackageBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the passed view to LinearLayout, so another root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RecyclerView rvProds;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvTitlePackage;

  private CartItemCartPackageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnDelete, @NonNull CheckBox cbSelect, @NonNull RecyclerView rvProds,
      @NonNull TextView tvDiscount, @NonNull TextView tvTitlePackage) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.cbSelect = cbSelect;
    this.rvProds = rvProds;
    this.tvDiscount = tvDiscount;
    this.tvTitlePackage = tvTitlePackage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemCartPackageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemCartPackageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done manually below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cart_item_cart_package, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemCartPackageBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks here with id still naming that view, so the first
    // missing id in lookup order is reported.
    missingId: {
      id = R.id.btnDelete;
      // The variable's type drives the inferred cast, so a non-ImageButton view under btnDelete
      // throws ClassCastException.
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.cbSelect;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.rvProds;
      RecyclerView rvProds = ViewBindings.findChildViewById(rootView, id);
      if (rvProds == null) {
        break missingId;
      }

      id = R.id.tvDiscount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tvTitlePackage;
      TextView tvTitlePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePackage == null) {
        break missingId;
      }

      // Reached only when btnDelete, cbSelect, rvProds, tvDiscount and tvTitlePackage were all
      // found.
      return new CartItemCartPackageBinding((LinearLayout) rootView, btnDelete, cbSelect, rvProds,
          tvDiscount, tvTitlePackage);
    }
    // getResourceName converts the failing id into its package:type/entry name for the exception
    // text, e.g. ending in ":id/tvDiscount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

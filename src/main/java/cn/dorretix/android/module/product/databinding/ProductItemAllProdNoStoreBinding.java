/*
 * Inflates or wraps the product_item_all_prod_no_store layout and holds final references to six
 * required children under a ConstraintLayout root: two plain Views, a Button, two ImageViews and a
 * TextView. bind is the single construction path. It checks each child in turn and either returns
 * a complete object or throws, naming the first absent view.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemAllProdNoStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bg;

  @NonNull
  public final Button btnCheckCity;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so instances come only from bind after all six lookups have succeeded.
   */
  private ProductItemAllProdNoStoreBinding(@NonNull ConstraintLayout rootView, @NonNull View bg,
      @NonNull Button btnCheckCity, @NonNull View dividerTop, @NonNull ImageView ivArrow,
      @NonNull ImageView ivLogo, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnCheckCity = btnCheckCity;
    this.dividerTop = dividerTop;
    this.ivArrow = ivArrow;
    this.ivLogo = ivLogo;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemAllProdNoStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): it returns a detached root with no parent
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemAllProdNoStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_all_prod_no_store, parent, false);
    // Needs a non-null parent when true, because addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemAllProdNoStoreBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The order is bg, btnCheckCity, dividerTop, ivArrow, ivLogo, tvTip. If bg is present but
    // btnCheckCity is not, the exception names btnCheckCity and the last four are never searched.
    missingId: {
      id = R.id.bg;
      // findChildViewById searches rootView's children, not rootView itself, so a root carrying
      // this id would not satisfy the lookup.
      View bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.btnCheckCity;
      Button btnCheckCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckCity == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // A ClassCastException follows if rootView is not a ConstraintLayout.
      return new ProductItemAllProdNoStoreBinding((ConstraintLayout) rootView, bg, btnCheckCity,
          dividerTop, ivArrow, ivLogo, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

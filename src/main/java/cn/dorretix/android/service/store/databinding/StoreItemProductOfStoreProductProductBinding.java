/*
 * Binds the store_item_product_of_store_product_product layout, a ConstraintLayout root with six
 * required children: the Button btnAppointment, a plain View named driver, the SizeFitDraweeView
 * ivProd and the TextViews tvProdName, tvProdEngName and tvProdPrice. Callers inflate or bind once
 * and then read the public fields instead of searching the tree. bind looks children up in a fixed
 * order and throws on the first absent one, so a returned binding never holds a null field.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.service.store.R;

public final class StoreItemProductOfStoreProductProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAppointment;

  /**
   * Typed as a plain View, so callers get no widget-specific methods on it.
   */
  @NonNull
  public final View driver;

  /**
   * SizeFitDraweeView comes from the shared base UI package; the view with id ivProd must be of
   * that type or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SizeFitDraweeView ivProd;

  @NonNull
  public final TextView tvProdEngName;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvProdPrice;

  private StoreItemProductOfStoreProductProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAppointment, @NonNull View driver, @NonNull SizeFitDraweeView ivProd,
      @NonNull TextView tvProdEngName, @NonNull TextView tvProdName, @NonNull TextView tvProdPrice) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.driver = driver;
    this.ivProd = ivProd;
    this.tvProdEngName = tvProdEngName;
    this.tvProdName = tvProdName;
    this.tvProdPrice = tvProdPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductOfStoreProductProductBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductOfStoreProductProductBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params unless attachToParent is true, in which case it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.store_item_product_of_store_product_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductOfStoreProductProductBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Lookups run in field order, so if both driver and tvProdPrice are missing the error names
    // driver, the first one checked, and later ids are never searched.
    missingId: {
      id = R.id.btnAppointment;
      Button btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.driver;
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.ivProd;
      SizeFitDraweeView ivProd = ViewBindings.findChildViewById(rootView, id);
      if (ivProd == null) {
        break missingId;
      }

      id = R.id.tvProdEngName;
      TextView tvProdEngName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdEngName == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvProdPrice;
      TextView tvProdPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProdPrice == null) {
        break missingId;
      }

      return new StoreItemProductOfStoreProductProductBinding((ConstraintLayout) rootView,
          btnAppointment, driver, ivProd, tvProdEngName, tvProdName, tvProdPrice);
    }
    // Reached only via a break; id holds the last id assigned, which is the one whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

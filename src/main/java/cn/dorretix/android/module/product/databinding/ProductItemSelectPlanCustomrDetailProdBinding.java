/*
 * Gives typed access to the product_item_select_plan_customr_detail_prod layout, a LinearLayout
 * root with a FrameLayout, a SizeFitDraweeView, an ImageView and two TextViews below it. inflate
 * creates the layout and passes its root to bind. bind looks up the five children by id in order
 * and returns a holder only when all are present. The first absent one is named in a
 * NullPointerException.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemSelectPlanCustomrDetailProdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flProduct;

  @NonNull
  public final SizeFitDraweeView ivProd;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvLabelSelect;

  @NonNull
  public final TextView tvProdName;

  private ProductItemSelectPlanCustomrDetailProdBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flProduct, @NonNull SizeFitDraweeView ivProd,
      @NonNull ImageView ivSelected, @NonNull TextView tvLabelSelect,
      @NonNull TextView tvProdName) {
    this.rootView = rootView;
    this.flProduct = flProduct;
    this.ivProd = ivProd;
    this.ivSelected = ivSelected;
    this.tvLabelSelect = tvLabelSelect;
    this.tvProdName = tvProdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectPlanCustomrDetailProdBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectPlanCustomrDetailProdBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent while the call
    // returns the root itself. Attachment follows only when requested, and then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_item_select_plan_customr_detail_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectPlanCustomrDetailProdBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the first missing view's id to the
    // throw. For example, with ivSelected absent the search stops there, and tvLabelSelect and
    // tvProdName are not checked.
    missingId: {
      id = R.id.flProduct;
      FrameLayout flProduct = ViewBindings.findChildViewById(rootView, id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.ivProd;
      SizeFitDraweeView ivProd = ViewBindings.findChildViewById(rootView, id);
      if (ivProd == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvLabelSelect;
      TextView tvLabelSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelSelect == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and getRoot returns that same object.
      return new ProductItemSelectPlanCustomrDetailProdBinding((LinearLayout) rootView, flProduct,
          ivProd, ivSelected, tvLabelSelect, tvProdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException, so callers that catch by type must catch
    // that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

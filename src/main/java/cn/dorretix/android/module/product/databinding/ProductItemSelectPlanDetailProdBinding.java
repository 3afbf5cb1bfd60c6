/*
 * Gives typed access to the product_item_select_plan_detail_prod layout, a LinearLayout root with
 * a SizeFitDraweeView and a TextView beneath it. inflate builds the layout and passes its root to
 * bind. bind finds both children by id and returns a holder, or throws naming the first one it
 * cannot find.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemSelectPlanDetailProdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivProd;

  @NonNull
  public final TextView tvProdName;

  private ProductItemSelectPlanDetailProdBinding(@NonNull LinearLayout rootView,
      @NonNull SizeFitDraweeView ivProd, @NonNull TextView tvProdName) {
    this.rootView = rootView;
    this.ivProd = ivProd;
    this.tvProdName = tvProdName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectPlanDetailProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectPlanDetailProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given the parent only for layout parameters, the inflater returns the root itself.
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.product_item_select_plan_detail_prod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectPlanDetailProdBinding bind(@NonNull View rootView) {
    int id;
    // With ivProd absent, the break comes before tvProdName is searched and id still holds
    // R.id.ivProd, so only ivProd is reported.
    missingId: {
      id = R.id.ivProd;
      SizeFitDraweeView ivProd = ViewBindings.findChildViewById(rootView, id);
      if (ivProd == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw.
      return new ProductItemSelectPlanDetailProdBinding((LinearLayout) rootView, ivProd,
          tvProdName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

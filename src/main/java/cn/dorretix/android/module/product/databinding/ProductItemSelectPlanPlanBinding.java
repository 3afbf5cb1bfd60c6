/*
 * Binds the product_item_select_plan_plan layout under a ConstraintLayout root, exposing five
 * required children, from cb through tvPlanTitle. inflate creates the tree and delegates to bind.
 * bind resolves every child by id under the given root and builds an instance only when all five
 * are found. Callers that inflate elsewhere can call bind on that root directly.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSelectPlanPlanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBest;

  @NonNull
  public final RecyclerView rvPlanDetail;

  @NonNull
  public final TextView tvPlanTitle;

  private ProductItemSelectPlanPlanBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cb,
      @NonNull View divider, @NonNull ImageView ivBest, @NonNull RecyclerView rvPlanDetail,
      @NonNull TextView tvPlanTitle) {
    this.rootView = rootView;
    this.cb = cb;
    this.divider = divider;
    this.ivBest = ivBest;
    this.rvPlanDetail = rvPlanDetail;
    this.tvPlanTitle = tvPlanTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectPlanPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is left
    // unattached, so the caller places it in a parent later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectPlanPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_select_plan_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectPlanPlanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The lookups run in a fixed order and stop at the first miss. If divider and tvPlanTitle were
    // both absent, the break happens while id holds R.id.divider, so only divider is reported.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBest;
      ImageView ivBest = ViewBindings.findChildViewById(rootView, id);
      if (ivBest == null) {
        break missingId;
      }

      id = R.id.rvPlanDetail;
      RecyclerView rvPlanDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanDetail == null) {
        break missingId;
      }

      id = R.id.tvPlanTitle;
      TextView tvPlanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here even when every child was found.
      return new ProductItemSelectPlanPlanBinding((ConstraintLayout) rootView, cb, divider, ivBest,
          rvPlanDetail, tvPlanTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

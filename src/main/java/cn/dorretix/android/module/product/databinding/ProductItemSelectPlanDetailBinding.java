/*
 * Gives typed access to the product_item_select_plan_detail layout, a ConstraintLayout root
 * holding a Button, a plain View divider, an ImageView, a RecyclerView and two TextViews. Either
 * inflate overload builds the layout and calls bind on its root, and bind finds the six children
 * by id in field order. When all exist it returns a holder. Otherwise it stops at the first gap
 * and throws a NullPointerException carrying that view's resource name, so no instance ever has a
 * null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSelectPlanDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangeStore;

  /**
   * Typed only as View, so widget-specific methods need a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivStoreLabel;

  @NonNull
  public final RecyclerView rvProds;

  @NonNull
  public final TextView tvStoreCount;

  @NonNull
  public final TextView tvStoreName;

  private ProductItemSelectPlanDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangeStore, @NonNull View divider, @NonNull ImageView ivStoreLabel,
      @NonNull RecyclerView rvProds, @NonNull TextView tvStoreCount,
      @NonNull TextView tvStoreName) {
    this.rootView = rootView;
    this.btnChangeStore = btnChangeStore;
    this.divider = divider;
    this.ivStoreLabel = ivStoreLabel;
    this.rvProds = rvProds;
    this.tvStoreCount = tvStoreCount;
    this.tvStoreName = tvStoreName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectPlanDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectPlanDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching keeps parent-derived layout parameters on the
    // root and returns the root rather than the parent. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.product_item_select_plan_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectPlanDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set just before each search, a break leaves it on the view that failed. If
    // rvProds is missing, id is R.id.rvProds and the later tvStoreCount and tvStoreName lookups
    // never run.
    missingId: {
      id = R.id.btnChangeStore;
      Button btnChangeStore = ViewBindings.findChildViewById(rootView, id);
      if (btnChangeStore == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivStoreLabel;
      ImageView ivStoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivStoreLabel == null) {
        break missingId;
      }

      id = R.id.rvProds;
      RecyclerView rvProds = ViewBindings.findChildViewById(rootView, id);
      if (rvProds == null) {
        break missingId;
      }

      id = R.id.tvStoreCount;
      TextView tvStoreCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreCount == null) {
        break missingId;
      }

      id = R.id.tvStoreName;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      // Succeeds only if the root is a ConstraintLayout.
      return new ProductItemSelectPlanDetailBinding((ConstraintLayout) rootView, btnChangeStore,
          divider, ivStoreLabel, rvProds, tvStoreCount, tvStoreName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

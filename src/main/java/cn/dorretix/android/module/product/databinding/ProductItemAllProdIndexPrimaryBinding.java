/*
 * Inflates or wraps the product_item_all_prod_index_primary layout and keeps typed, final
 * references to its four required children under a ConstraintLayout root. Both inflate overloads
 * finish in bind, which finds the children by ID in a fixed order. A caller therefore gets either
 * a fully filled object or an exception, never a partial one.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemAllProdIndexPrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final SizeFitDraweeView ivBadge;

  @NonNull
  public final TextView tvIndexPrimary;

  @NonNull
  public final TextView tvIndexPrimaryEnglish;

  private ProductItemAllProdIndexPrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull SizeFitDraweeView ivBadge,
      @NonNull TextView tvIndexPrimary, @NonNull TextView tvIndexPrimaryEnglish) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivBadge = ivBadge;
    this.tvIndexPrimary = tvIndexPrimary;
    this.tvIndexPrimaryEnglish = tvIndexPrimaryEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemAllProdIndexPrimaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemAllProdIndexPrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind needs, rather
    // than the parent. The parent only supplies LayoutParams, and any attaching happens below.
    View root = inflater.inflate(R.layout.product_item_all_prod_index_primary, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemAllProdIndexPrimaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The first null lookup breaks out with id still naming that view. For example, if divider and
    // ivBadge are found but tvIndexPrimary is not, the message names tvIndexPrimary and
    // tvIndexPrimaryEnglish is never searched.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivBadge;
      SizeFitDraweeView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

      id = R.id.tvIndexPrimary;
      TextView tvIndexPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrimary == null) {
        break missingId;
      }

      id = R.id.tvIndexPrimaryEnglish;
      TextView tvIndexPrimaryEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrimaryEnglish == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when every child was
      // found.
      return new ProductItemAllProdIndexPrimaryBinding((ConstraintLayout) rootView, divider,
          ivBadge, tvIndexPrimary, tvIndexPrimaryEnglish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

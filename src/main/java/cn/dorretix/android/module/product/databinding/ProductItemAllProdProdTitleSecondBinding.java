/*
 * Inflates or wraps the product_item_all_prod_prod_title_second layout and holds final references
 * to its two required TextViews under a ConstraintLayout root. bind is the only path to an
 * instance; it looks both children up by ID and throws if either is absent.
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

import cn.dorretix.android.module.product.R;

public final class ProductItemAllProdProdTitleSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategorySecond;

  @NonNull
  public final TextView tvCategorySecondEnglish;

  /**
   * Private; callers reach it only through bind once both views are found.
   */
  private ProductItemAllProdProdTitleSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategorySecond, @NonNull TextView tvCategorySecondEnglish) {
    this.rootView = rootView;
    this.tvCategorySecond = tvCategorySecond;
    this.tvCategorySecondEnglish = tvCategorySecondEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemAllProdProdTitleSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemAllProdProdTitleSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_all_prod_prod_title_second, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemAllProdProdTitleSecondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // tvCategorySecond is checked first, so if both views are absent only tvCategorySecond is
    // named in the exception.
    missingId: {
      id = R.id.tvCategorySecond;
      TextView tvCategorySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySecond == null) {
        break missingId;
      }

      id = R.id.tvCategorySecondEnglish;
      TextView tvCategorySecondEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvCategorySecondEnglish == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProductItemAllProdProdTitleSecondBinding((ConstraintLayout) rootView,
          tvCategorySecond, tvCategorySecondEnglish);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the product_item_all_prod_index_second layout and keeps final references to
 * its three required children under a ConstraintLayout root. The inflate overloads inflate a
 * detached root and then call bind, which resolves every child or throws. Each instance therefore
 * holds non-null views matching the tree as it stood when bind ran.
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

public final class ProductItemAllProdIndexSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivBadge;

  @NonNull
  public final TextView tvCategorySecond;

  @NonNull
  public final TextView tvCategorySecondEnglish;

  private ProductItemAllProdIndexSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView ivBadge, @NonNull TextView tvCategorySecond,
      @NonNull TextView tvCategorySecondEnglish) {
    this.rootView = rootView;
    this.ivBadge = ivBadge;
    this.tvCategorySecond = tvCategorySecond;
    this.tvCategorySecondEnglish = tvCategorySecondEnglish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemAllProdIndexSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root stays detached and gets no parent-derived
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemAllProdIndexSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return the parent instead of the new root, which bind
    // could not use, so attaching is done by hand below.
    View root = inflater.inflate(R.layout.product_item_all_prod_index_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemAllProdIndexSecondBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // Lookups run ivBadge, tvCategorySecond, then tvCategorySecondEnglish, and only the first
    // missing one is reported. For example, if ivBadge is absent the message names it even when
    // both text views are absent too.
    missingId: {
      id = R.id.ivBadge;
      SizeFitDraweeView ivBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivBadge == null) {
        break missingId;
      }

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

      return new ProductItemAllProdIndexSecondBinding((ConstraintLayout) rootView, ivBadge,
          tvCategorySecond, tvCategorySecondEnglish);
    }
    // Reached only through break; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

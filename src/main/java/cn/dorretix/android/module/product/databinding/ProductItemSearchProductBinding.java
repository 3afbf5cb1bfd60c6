/*
 * Gives typed access to the views of the product_item_search_product layout, whose
 * ConstraintLayout root also serves as llCategoryLeft. Both inflate overloads build the layout and
 * pass its root to bind. bind fetches ivCategory and tvCategory by id and throws, naming the first
 * one that is absent.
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

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemSearchProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapDraweeView ivCategory;

  @NonNull
  public final ConstraintLayout llCategoryLeft;

  @NonNull
  public final TextView tvCategory;

  private ProductItemSearchProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapDraweeView ivCategory, @NonNull ConstraintLayout llCategoryLeft,
      @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.llCategoryLeft = llCategoryLeft;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent without attaching takes layout parameters from the parent
    // while returning the root itself. addView below attaches only when asked, and then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_item_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSearchProductBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ivCategory then tvCategory, and id is updated before each one. A
    // break therefore leaves id on the view that was missing, and with both absent only ivCategory
    // is reported.
    missingId: {
      id = R.id.ivCategory;
      WrapDraweeView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      // The root layout itself is the llCategoryLeft view.
      ConstraintLayout llCategoryLeft = (ConstraintLayout) rootView;

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // rootView and llCategoryLeft are the same object here, so getRoot and the field both return
      // that ConstraintLayout. A root of another type throws ClassCastException.
      return new ProductItemSearchProductBinding((ConstraintLayout) rootView, ivCategory,
          llCategoryLeft, tvCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

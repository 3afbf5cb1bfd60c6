/*
 * Holds typed references to the six views of the product_item_category_parent layout: a logo, an
 * expand/collapse arrow, a title row, a nested RecyclerView and two text labels, all under a
 * ConstraintLayout root. The two inflate overloads inflate the layout, optionally add it to a
 * parent, and then call bind. bind resolves every required child by id and builds the holder only
 * when all six are present. Because the fields are final and filled in once, a holder stays tied
 * to the view tree it was bound from.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemCategoryParentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCategoryLogo;

  @NonNull
  public final ImageView ivCollapseExpandArrow;

  @NonNull
  public final LinearLayout llayoutParentCategoryTitle;

  @NonNull
  public final RecyclerView rvCategoryChild;

  @NonNull
  public final TextView tvCategoryEnglishName;

  @NonNull
  public final TextView tvCategoryName;

  private ProductItemCategoryParentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCategoryLogo, @NonNull ImageView ivCollapseExpandArrow,
      @NonNull LinearLayout llayoutParentCategoryTitle, @NonNull RecyclerView rvCategoryChild,
      @NonNull TextView tvCategoryEnglishName, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.ivCategoryLogo = ivCategoryLogo;
    this.ivCollapseExpandArrow = ivCollapseExpandArrow;
    this.llayoutParentCategoryTitle = llayoutParentCategoryTitle;
    this.rvCategoryChild = rvCategoryChild;
    this.tvCategoryEnglishName = tvCategoryEnglishName;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build layout params. Attaching happens separately below so
    // that the returned view is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.product_item_category_parent, parent, false);
    // A null parent with attachToParent set to true would fail at addView, so callers that attach
    // must supply the container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCategoryParentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. For example, if the logo and arrow
    // are found but llayout_parent_category_title is absent, id still holds that title id when the
    // block exits, and only that name is reported.
    missingId: {
      id = R.id.iv_category_logo;
      ImageView ivCategoryLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryLogo == null) {
        break missingId;
      }

      id = R.id.iv_collapse_expand_arrow;
      ImageView ivCollapseExpandArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseExpandArrow == null) {
        break missingId;
      }

      id = R.id.llayout_parent_category_title;
      LinearLayout llayoutParentCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (llayoutParentCategoryTitle == null) {
        break missingId;
      }

      id = R.id.rv_category_child;
      RecyclerView rvCategoryChild = ViewBindings.findChildViewById(rootView, id);
      if (rvCategoryChild == null) {
        break missingId;
      }

      id = R.id.tv_category_english_name;
      TextView tvCategoryEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws.
      return new ProductItemCategoryParentBinding((ConstraintLayout) rootView, ivCategoryLogo,
          ivCollapseExpandArrow, llayoutParentCategoryTitle, rvCategoryChild, tvCategoryEnglishName,
          tvCategoryName);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if the id cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the same six views, with the same ids and types as the blue variant, but
 * taken from the product_list_item_package_product_gold layout. inflate creates that layout and
 * hands its root to bind. bind, which also works on a view inflated elsewhere, checks every
 * required child before it calls the private constructor. Because the two classes share field
 * names and types, code that fills one can fill the other with the same field accesses.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductListItemPackageProductGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View driverArrow;

  @NonNull
  public final EditText etProductName;

  @NonNull
  public final FrameLayout flProduct;

  @NonNull
  public final ImageView ivArrowDown;

  @NonNull
  public final SizeFitDraweeView svProduct;

  @NonNull
  public final TextView tvCategoryName;

  private ProductListItemPackageProductGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View driverArrow, @NonNull EditText etProductName, @NonNull FrameLayout flProduct,
      @NonNull ImageView ivArrowDown, @NonNull SizeFitDraweeView svProduct,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.driverArrow = driverArrow;
    this.etProductName = etProductName;
    this.flProduct = flProduct;
    this.ivArrowDown = ivArrowDown;
    this.svProduct = svProduct;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemPackageProductGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attach is held false during inflation so that parent's layout parameters still apply, and the
   * root is added by hand only when attachToParent is true; with a null parent that add fails.
   */
  @NonNull
  public static ProductListItemPackageProductGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_package_product_gold, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If a child is missing, nothing is built and a NullPointerException is thrown, so a returned
   * binding always has all six references filled.
   */
  @NonNull
  public static ProductListItemPackageProductGoldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so after a break id names the first child not found; for
    // example, a layout with no ivArrowDown fails on that id before svProduct is ever searched
    // for.
    missingId: {
      id = R.id.driverArrow;
      View driverArrow = ViewBindings.findChildViewById(rootView, id);
      if (driverArrow == null) {
        break missingId;
      }

      id = R.id.etProductName;
      EditText etProductName = ViewBindings.findChildViewById(rootView, id);
      if (etProductName == null) {
        break missingId;
      }

      id = R.id.flProduct;
      FrameLayout flProduct = ViewBindings.findChildViewById(rootView, id);
      if (flProduct == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.svProduct;
      SizeFitDraweeView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The root is cast only here, after every child has been found, so a wrong root type shows
      // up as ClassCastException instead of the missing-view error.
      return new ProductListItemPackageProductGoldBinding((ConstraintLayout) rootView, driverArrow,
          etProductName, flProduct, ivArrowDown, svProduct, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

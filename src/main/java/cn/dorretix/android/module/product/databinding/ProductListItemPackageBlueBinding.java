/*
 * Binds the product_list_item_package_blue layout: a ConstraintLayout root holding a button, a
 * SizeFitDraweeView and four text views. inflate builds the tree and passes its root to bind. bind
 * finds each child in a fixed order and either builds the complete binding or throws, naming the
 * first missing id. The object keeps these references unchanged for its lifetime.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductListItemPackageBlueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under the id btnSelectProduct, so a layout that uses a different button id fails
   * bind.
   */
  @NonNull
  public final Button btnSelectProduct;

  /**
   * Typed as SizeFitDraweeView, so the view found under svProduct must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SizeFitDraweeView svProduct;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceStart;

  @NonNull
  public final TextView tvReduction;

  private ProductListItemPackageBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectProduct, @NonNull SizeFitDraweeView svProduct,
      @NonNull TextView tvCategoryName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceStart, @NonNull TextView tvReduction) {
    this.rootView = rootView;
    this.btnSelectProduct = btnSelectProduct;
    this.svProduct = svProduct;
    this.tvCategoryName = tvCategoryName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceStart = tvProductPriceStart;
    this.tvReduction = tvReduction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductListItemPackageBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemPackageBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here yields layout params of the parent's type; attachment waits for the
    // explicit addView below.
    View root = inflater.inflate(R.layout.product_list_item_package_blue, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemPackageBlueBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with its id when one is missing.
    int id;
    // Each missing child breaks out of this block. Because id is set before every lookup, it names
    // the failing view: if tvProductPrice is absent, id is R.id.tvProductPrice, even when
    // tvReduction is missing too.
    missingId: {
      id = R.id.btnSelectProduct;
      Button btnSelectProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectProduct == null) {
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

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPriceStart;
      TextView tvProductPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceStart == null) {
        break missingId;
      }

      id = R.id.tvReduction;
      TextView tvReduction = ViewBindings.findChildViewById(rootView, id);
      if (tvReduction == null) {
        break missingId;
      }

      // Reached only once all six lookups succeed. The ConstraintLayout cast comes last, so a root
      // of another type fails only after its children were found.
      return new ProductListItemPackageBlueBinding((ConstraintLayout) rootView, btnSelectProduct,
          svProduct, tvCategoryName, tvProductPrice, tvProductPriceStart, tvReduction);
    }
    // Converts the failing id into its package:type/entry name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

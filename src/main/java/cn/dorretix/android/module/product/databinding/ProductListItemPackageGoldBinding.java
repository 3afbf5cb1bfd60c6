/*
 * Binds the product_list_item_package_gold layout: a ConstraintLayout root with a button, a
 * SizeFitDraweeView and four text views. The inflate overloads inflate that layout and delegate to
 * bind. bind resolves each child in turn and either constructs the full binding or throws with the
 * first missing id. The button is looked up as btnSelectPackage, so code moving between this
 * binding and the blue variant must use that field name.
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

public final class ProductListItemPackageGoldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must exist under the id btnSelectPackage; any other button id in the layout makes bind throw.
   */
  @NonNull
  public final Button btnSelectPackage;

  /**
   * bind assigns whatever carries the svProduct id to this SizeFitDraweeView type, so a view of
   * another class there throws ClassCastException.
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

  private ProductListItemPackageGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSelectPackage, @NonNull SizeFitDraweeView svProduct,
      @NonNull TextView tvCategoryName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceStart, @NonNull TextView tvReduction) {
    this.rootView = rootView;
    this.btnSelectPackage = btnSelectPackage;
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
  public static ProductListItemPackageGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductListItemPackageGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params at this point; whether the root joins it
    // depends on attachToParent.
    View root = inflater.inflate(R.layout.product_list_item_package_gold, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true makes this call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductListItemPackageGoldBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with its id when one is missing.
    int id;
    // Lookups go button, image, category, price, start price, reduction. The first one that
    // returns null breaks out with id still naming it, for example R.id.btnSelectPackage when the
    // button is absent.
    missingId: {
      id = R.id.btnSelectPackage;
      Button btnSelectPackage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectPackage == null) {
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

      // Runs only when no lookup broke out. The root must be a ConstraintLayout, otherwise this
      // cast throws ClassCastException after the children were already found.
      return new ProductListItemPackageGoldBinding((ConstraintLayout) rootView, btnSelectPackage,
          svProduct, tvCategoryName, tvProductPrice, tvProductPriceStart, tvReduction);
    }
    // Reports the failing id by its full resource name, so the message points to the exact missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

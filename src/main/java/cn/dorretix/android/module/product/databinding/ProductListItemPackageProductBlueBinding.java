/*
 * Gives typed access to the six views of the product_list_item_package_product_blue layout, so
 * callers need no findViewById calls of their own. Either inflate overload builds the layout and
 * passes its root to bind. bind can also wrap a view that was inflated elsewhere: it looks up each
 * required child by id and then calls the private constructor. The references are final once
 * built, and the root comes back through getRoot.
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

public final class ProductListItemPackageProductBlueBinding implements ViewBinding {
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

  private ProductListItemPackageProductBlueBinding(@NonNull ConstraintLayout rootView,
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
  public static ProductListItemPackageProductBlueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout
   * parameters; the root joins parent through addView only when attachToParent is true, and then
   * parent must not be null.
   */
  @NonNull
  public static ProductListItemPackageProductBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_list_item_package_product_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child is looked up in declaration order, from driverArrow to tvCategoryName, and the
   * method stops at the first one not found, so the exception names only that id. rootView must
   * also be a ConstraintLayout, or the cast when the binding is built throws ClassCastException.
   */
  @NonNull
  public static ProductListItemPackageProductBlueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each lookup, so when a break leaves this block it still holds the id
    // that failed.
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

      return new ProductListItemPackageProductBlueBinding((ConstraintLayout) rootView, driverArrow,
          etProductName, flProduct, ivArrowDown, svProduct, tvCategoryName);
    }
    // This line runs only after a break, and the id's full resource name is put into the message
    // to show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one product image item layout (R.layout.choose_product_item_choose_product_img) to its two
 * children, svProduct and tvProductType, under a ConstraintLayout root. inflate creates a fresh
 * tree per call, while bind wraps a tree that already exists. Either way, bind throws
 * NullPointerException naming the first id it cannot find. Nothing is populated here.
 */
package cn.dorretix.android.service.chooseproduct.databinding;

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
import cn.dorretix.android.service.chooseproduct.R;

public final class ChooseProductItemChooseProductImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as WrapDraweeView, so a layout element of another class throws ClassCastException
   * during bind rather than being treated as missing.
   */
  @NonNull
  public final WrapDraweeView svProduct;

  @NonNull
  public final TextView tvProductType;

  private ChooseProductItemChooseProductImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapDraweeView svProduct, @NonNull TextView tvProductType) {
    this.rootView = rootView;
    this.svProduct = svProduct;
    this.tvProductType = tvProductType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseProductItemChooseProductImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseProductItemChooseProductImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a parent but attachToParent false gives the root LayoutParams from that
    // parent without adding it. A RecyclerView adapter must use false, because RecyclerView adds
    // item views itself.
    View root = inflater.inflate(R.layout.choose_product_item_choose_product_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseProductItemChooseProductImgBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // svProduct is checked before tvProductType. When both are absent, only svProduct's name
    // appears in the exception.
    missingId: {
      id = R.id.svProduct;
      WrapDraweeView svProduct = ViewBindings.findChildViewById(rootView, id);
      if (svProduct == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ChooseProductItemChooseProductImgBinding((ConstraintLayout) rootView, svProduct,
          tvProductType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one product row inside a cart package, inflated from R.layout.cart_item_cart_package_prod,
 * to typed references. inflate() creates the row and passes its root to bind(). bind() resolves
 * eight required children by id in a fixed order, then builds an immutable binding around the root
 * ConstraintLayout. A layout missing any of those ids, or using an incompatible class for one,
 * makes bind() throw instead of returning.
 */
package cn.dorretix.android.service.cart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.service.cart.R;

public final class CartItemCartPackageProdBinding implements ViewBinding {
  /**
   * Returned by getRoot(). bind() casts the root to ConstraintLayout, so the row layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies bind().
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivArrowDown;

  /**
   * Project image widget; bind() only requires that the view under ivCover be assignable to this
   * class.
   */
  @NonNull
  public final SizeFitDraweeView ivCover;

  @NonNull
  public final LinearLayout llSelectedInfo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProdName;

  @NonNull
  public final TextView tvRetailSkuName;

  @NonNull
  public final TextView tvSelectedInfo;

  private CartItemCartPackageProdBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivArrowDown, @NonNull SizeFitDraweeView ivCover,
      @NonNull LinearLayout llSelectedInfo, @NonNull TextView tvPrice,
      @NonNull TextView tvProdName, @NonNull TextView tvRetailSkuName,
      @NonNull TextView tvSelectedInfo) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivArrowDown = ivArrowDown;
    this.ivCover = ivCover;
    this.llSelectedInfo = llSelectedInfo;
    this.tvPrice = tvPrice;
    this.tvProdName = tvProdName;
    this.tvRetailSkuName = tvRetailSkuName;
    this.tvSelectedInfo = tvSelectedInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartItemCartPackageProdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartItemCartPackageProdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for the root's layout params only. Attach stays false so the inflater
    // returns the row root itself.
    View root = inflater.inflate(R.layout.cart_item_cart_package_prod, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent; the row is
      // attached before binding.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartItemCartPackageProdBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps past the constructor call to the error path, with id holding the
    // view that was not found.
    missingId: {
      id = R.id.divider;
      // The lookup's result type is inferred from the variable, so a mismatched view class throws
      // ClassCastException at this assignment.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      ImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivCover;
      SizeFitDraweeView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llSelectedInfo;
      LinearLayout llSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectedInfo == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvProdName;
      TextView tvProdName = ViewBindings.findChildViewById(rootView, id);
      if (tvProdName == null) {
        break missingId;
      }

      id = R.id.tvRetailSkuName;
      TextView tvRetailSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailSkuName == null) {
        break missingId;
      }

      id = R.id.tvSelectedInfo;
      TextView tvSelectedInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedInfo == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The arguments must keep constructor order,
      // since four TextViews share a type and a swapped pair would still compile.
      return new CartItemCartPackageProdBinding((ConstraintLayout) rootView, divider, ivArrowDown,
          ivCover, llSelectedInfo, tvPrice, tvProdName, tvRetailSkuName, tvSelectedInfo);
    }
    // Example: if every id before tvRetailSkuName is found but that one is absent, the message
    // ends in ":id/tvRetailSkuName".
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException rather than a checked exception, so bind()
    // callers need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

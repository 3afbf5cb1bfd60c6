/*
 * Gives typed access to the product_guide_all_prod_shopping_cart layout: a ConstraintLayout root
 * holding one SizeFitDraweeView, ivGuide. inflate creates the tree and passes it to bind. bind
 * returns a binding only if ivGuide is found, and otherwise throws with that view's resource name.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductGuideAllProdShoppingCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivGuide;

  /**
   * Private, so instances are built only by bind after ivGuide has been found.
   */
  private ProductGuideAllProdShoppingCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGuideAllProdShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuideAllProdShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens through addView, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.product_guide_all_prod_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuideAllProdShoppingCartBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    // With one required child, any failure here always reports the ivGuide id.
    missingId: {
      id = R.id.ivGuide;
      SizeFitDraweeView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and throws ClassCastException
      // otherwise.
      return new ProductGuideAllProdShoppingCartBinding((ConstraintLayout) rootView, ivGuide);
    }
    // The id is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

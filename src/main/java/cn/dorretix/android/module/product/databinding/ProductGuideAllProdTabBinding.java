/*
 * Wraps the product_guide_all_prod_tab layout, whose ConstraintLayout root has no child views to
 * look up. inflate builds the tree and passes it to bind, which only checks the root for null and
 * casts it.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.dorretix.android.module.product.R;

public final class ProductGuideAllProdTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProductGuideAllProdTabBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGuideAllProdTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuideAllProdTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, addView does it and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_guide_all_prod_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuideAllProdTabBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit check makes a null root fail with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a ConstraintLayout.
    return new ProductGuideAllProdTabBinding((ConstraintLayout) rootView);
  }
}

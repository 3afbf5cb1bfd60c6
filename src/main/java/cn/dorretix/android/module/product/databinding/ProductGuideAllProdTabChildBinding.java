/*
 * Wraps the product_guide_all_prod_tab_child layout, whose only exposed view is its
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind rejects a null root
 * and then casts it, with no child lookups.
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

public final class ProductGuideAllProdTabChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProductGuideAllProdTabChildBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGuideAllProdTabChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuideAllProdTabChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the optional addView does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.product_guide_all_prod_tab_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuideAllProdTabChildBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so a null argument fails here with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ProductGuideAllProdTabChildBinding((ConstraintLayout) rootView);
  }
}

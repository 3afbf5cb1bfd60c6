/*
 * Wraps the product_guide_change_product layout, which exposes only its ConstraintLayout root.
 * inflate builds the tree and passes it to bind. bind checks the root for null and casts it, and
 * looks up no children.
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

public final class ProductGuideChangeProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ProductGuideChangeProductBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductGuideChangeProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductGuideChangeProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when attachToParent is true, addView attaches the
    // root, and parent must not be null.
    View root = inflater.inflate(R.layout.product_guide_change_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductGuideChangeProductBinding bind(@NonNull View rootView) {
    // Runtime code ignores @NonNull, so this check makes a null root fail with the message
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException unless the root is a ConstraintLayout.
    return new ProductGuideChangeProductBinding((ConstraintLayout) rootView);
  }
}

/*
 * Inflates or wraps the product_item_category_content_footer layout and keeps a final reference to
 * its single required TextView under a ConstraintLayout root. bind is the one place an instance is
 * built, so every instance has a non-null tvNextProductTip.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemCategoryContentFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNextProductTip;

  private ProductItemCategoryContentFooterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvNextProductTip) {
    this.rootView = rootView;
    this.tvNextProductTip = tvNextProductTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCategoryContentFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCategoryContentFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's root; attaching, if asked for, is done
    // by addView below.
    View root = inflater.inflate(R.layout.product_item_category_content_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCategoryContentFooterBinding bind(@NonNull View rootView) {
    // Set to the ID being looked up; if that lookup returns null, the ID is reported after the
    // block.
    int id;
    missingId: {
      id = R.id.tv_next_product_tip;
      TextView tvNextProductTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextProductTip == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProductItemCategoryContentFooterBinding((ConstraintLayout) rootView,
          tvNextProductTip);
    }
    // The ID's resource name, not its number, appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

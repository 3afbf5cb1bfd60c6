/*
 * Inflates or wraps the product_item_category_child layout, whose root is a RelativeLayout, and
 * keeps a final reference to its one required TextView. bind finds that view by ID and throws if
 * it is absent.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemCategoryChildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCategoryChildTitle;

  private ProductItemCategoryChildBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCategoryChildTitle) {
    this.rootView = rootView;
    this.tvCategoryChildTitle = tvCategoryChildTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCategoryChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCategoryChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout root, not the parent.
    View root = inflater.inflate(R.layout.product_item_category_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCategoryChildBinding bind(@NonNull View rootView) {
    // Holds the ID whose lookup failed; it is used only after the block to build the message.
    int id;
    missingId: {
      id = R.id.tv_category_child_title;
      TextView tvCategoryChildTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryChildTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, so binding a view from
      // another layout fails here.
      return new ProductItemCategoryChildBinding((RelativeLayout) rootView, tvCategoryChildTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

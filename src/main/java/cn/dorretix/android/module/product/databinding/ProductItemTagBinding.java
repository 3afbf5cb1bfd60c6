/*
 * Binds the product_item_tag layout: a ConstraintLayout root holding one TextView, found by the ID
 * tv_tag_name and exposed as tvTagName. bind either returns a complete binding or throws a
 * NullPointerException that names the missing ID.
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

/**
 * A view binding class for the item layout file "product_item_tag.xml".
 */
public final class ProductItemTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.tv_tag_name; the field name is the camel-case form of that underscored ID.
   */
  @NonNull
  public final TextView tvTagName;

  private ProductItemTagBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params shaped by the parent
    // while still returning the inflated root to bind.
    View root = inflater.inflate(R.layout.product_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, the labeled block just separates the found path from the error path
      // below it.
      id = R.id.tv_tag_name;
      TextView tvTagName = ViewBindings.findChildViewById(rootView, id);
      if (tvTagName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ProductItemTagBinding((ConstraintLayout) rootView, tvTagName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

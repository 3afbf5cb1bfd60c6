/*
 * Gives typed access to the views of the product_item_search_label layout, which is a FrameLayout
 * root over a RadioButton and an ImageView. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up each child by id and throws if one is absent, so no field of a built
 * instance is null.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSearchLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RadioButton btnLabelName;

  @NonNull
  public final ImageView ivDelete;

  private ProductItemSearchLabelBinding(@NonNull FrameLayout rootView,
      @NonNull RadioButton btnLabelName, @NonNull ImageView ivDelete) {
    this.rootView = rootView;
    this.btnLabelName = btnLabelName;
    this.ivDelete = ivDelete;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSearchLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent supply layout parameters for the root, while the
    // call still returns the root rather than the parent. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.product_item_search_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSearchLabelBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the first missing view. For example,
    // if btnLabelName is found but ivDelete is not, the message names ivDelete.
    missingId: {
      id = R.id.btnLabelName;
      RadioButton btnLabelName = ViewBindings.findChildViewById(rootView, id);
      if (btnLabelName == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      return new ProductItemSearchLabelBinding((FrameLayout) rootView, btnLabelName, ivDelete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

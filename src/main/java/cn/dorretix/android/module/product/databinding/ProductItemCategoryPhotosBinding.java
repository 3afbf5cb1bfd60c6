/*
 * Binds the product_item_category_photos layout, a ConstraintLayout root containing a RecyclerView
 * for a photo list. inflate builds the view tree and hands its root to bind, which finds the list
 * by id and wraps it with the root, or throws naming the missing id.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemCategoryPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvPhotoList;

  private ProductItemCategoryPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhotoList) {
    this.rootView = rootView;
    this.rvPhotoList = rvPhotoList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCategoryPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCategoryPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater, so the root view comes back itself. The manual
    // addView then attaches it only on request, and that request needs a non-null parent.
    View root = inflater.inflate(R.layout.product_item_category_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCategoryPhotosBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of the block with id still set to rv_photo_list, so
    // the error message can name it.
    missingId: {
      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, matching the type that getRoot returns.
      return new ProductItemCategoryPhotosBinding((ConstraintLayout) rootView, rvPhotoList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

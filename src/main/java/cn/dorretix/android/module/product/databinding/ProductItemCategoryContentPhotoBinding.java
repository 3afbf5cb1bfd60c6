/*
 * Wraps the product_item_category_content_photo layout, whose root is a ConstraintLayout holding
 * one WrapDraweeView, so callers reach that image view through a field instead of searching for it
 * each time. Both inflate overloads end in bind, which finds the child by id once and then either
 * builds the holder or throws.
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

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductItemCategoryContentPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WrapDraweeView ivPhotoCard;

  private ProductItemCategoryContentPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull WrapDraweeView ivPhotoCard) {
    this.rootView = rootView;
    this.ivPhotoCard = ivPhotoCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCategoryContentPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCategoryContentPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater would otherwise
    // return the parent rather than the layout's own root, and bind needs that root. The parent
    // still supplies layout params, and when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.product_item_category_content_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCategoryContentPhotoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup skip the return while id keeps the id that was
    // searched for, so the exception below names the missing view.
    missingId: {
      id = R.id.iv_photo_card;
      WrapDraweeView ivPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (ivPhotoCard == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout, or this cast throws ClassCastException.
      return new ProductItemCategoryContentPhotoBinding((ConstraintLayout) rootView, ivPhotoCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the product_item_category_content layout and keeps final references to a
 * RecyclerView, a TextView and a plain View under a ConstraintLayout root. The inflate overloads
 * inflate a detached root, attach it only on request, and then delegate to bind. bind yields a
 * complete object or throws, naming the first missing view.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemCategoryContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.rv_photo_list; this class only holds it and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPhotoList;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final View viewDivider;

  private ProductItemCategoryContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvPhotoList, @NonNull TextView tvSubTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.rvPhotoList = rvPhotoList;
    this.tvSubTitle = tvSubTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCategoryContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_category_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCategoryContentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    // The order is rv_photo_list, tv_sub_title, view_divider. If only view_divider is missing, the
    // other two are found first and the message names view_divider.
    missingId: {
      id = R.id.rv_photo_list;
      RecyclerView rvPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPhotoList == null) {
        break missingId;
      }

      id = R.id.tv_sub_title;
      TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ProductItemCategoryContentBinding((ConstraintLayout) rootView, rvPhotoList,
          tvSubTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the store_item_product_of_store_product_category layout: a ConstraintLayout root holding
 * two TextViews, tvCategoryName and tvCategoryEngName. inflate builds the tree and passes it to
 * bind, which resolves both children by id and fails fast if either is absent, so every returned
 * binding has non-null fields.
 */
package cn.dorretix.android.service.store.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.service.store.R;

public final class StoreItemProductOfStoreProductCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCategoryEngName;

  @NonNull
  public final TextView tvCategoryName;

  private StoreItemProductOfStoreProductCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCategoryEngName, @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.tvCategoryEngName = tvCategoryEngName;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreItemProductOfStoreProductCategoryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreItemProductOfStoreProductCategoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params here; with attachToParent true it must be
    // non-null for addView below.
    View root = inflater.inflate(R.layout.store_item_product_of_store_product_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreItemProductOfStoreProductCategoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The labelled block lets a failed lookup jump to the shared error path with id still holding
    // the failing id; reaching the return means both children were found.
    missingId: {
      id = R.id.tvCategoryEngName;
      TextView tvCategoryEngName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryEngName == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      return new StoreItemProductOfStoreProductCategoryBinding((ConstraintLayout) rootView,
          tvCategoryEngName, tvCategoryName);
    }
    // For example, if tvCategoryName is absent, id equals R.id.tvCategoryName here and the message
    // ends with id/tvCategoryName, pointing at the layout entry to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

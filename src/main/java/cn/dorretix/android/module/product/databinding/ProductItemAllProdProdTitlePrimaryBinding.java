/*
 * Inflates or wraps the product_item_all_prod_prod_title_primary layout and keeps final references
 * to its three required TextViews under a ConstraintLayout root. Both inflate overloads produce a
 * detached root, optionally add it to the parent, then hand it to bind. bind returns a complete
 * object or throws.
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

public final class ProductItemAllProdProdTitlePrimaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvIndexPrimary;

  @NonNull
  public final TextView tvIndexPrimaryEnglish;

  @NonNull
  public final TextView tvMore;

  private ProductItemAllProdProdTitlePrimaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvIndexPrimary, @NonNull TextView tvIndexPrimaryEnglish,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.tvIndexPrimary = tvIndexPrimary;
    this.tvIndexPrimaryEnglish = tvIndexPrimaryEnglish;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemAllProdProdTitlePrimaryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, so the root is returned detached with no LayoutParams from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemAllProdProdTitlePrimaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is this layout's root, which bind needs;
    // the flag is honoured by addView below.
    View root = inflater.inflate(R.layout.product_item_all_prod_prod_title_primary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemAllProdProdTitlePrimaryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID, reported if that view is missing.
    int id;
    missingId: {
      // Lookups go tvIndexPrimary, tvIndexPrimaryEnglish, then tvMore. If only tvMore is missing,
      // both earlier views are found and discarded before the exception names tvMore.
      id = R.id.tvIndexPrimary;
      TextView tvIndexPrimary = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrimary == null) {
        break missingId;
      }

      id = R.id.tvIndexPrimaryEnglish;
      TextView tvIndexPrimaryEnglish = ViewBindings.findChildViewById(rootView, id);
      if (tvIndexPrimaryEnglish == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new ProductItemAllProdProdTitlePrimaryBinding((ConstraintLayout) rootView,
          tvIndexPrimary, tvIndexPrimaryEnglish, tvMore);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_category_item_header layout to typed references for its root ConstraintLayout,
 * one LinearLayout and two TextViews. inflate creates the view tree and hands it to bind, or
 * callers call bind on a view they already have, such as a list item. bind resolves every child
 * once, so later reads of the public fields need no lookups and are never null.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductCategoryItemHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llayoutMore;

  @NonNull
  public final TextView tvCategoryEnglishName;

  @NonNull
  public final TextView tvCategoryName;

  private ProductCategoryItemHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llayoutMore, @NonNull TextView tvCategoryEnglishName,
      @NonNull TextView tvCategoryName) {
    this.rootView = rootView;
    this.llayoutMore = llayoutMore;
    this.tvCategoryEnglishName = tvCategoryEnglishName;
    this.tvCategoryName = tvCategoryName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductCategoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductCategoryItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root. Attaching is left to the flag, so the root
    // is added at most once, and a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.product_category_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductCategoryItemHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its ID.
    int id;
    // The labeled block ends early on the first missing child, and id still holds that child's ID.
    // For instance, if llayout_more is found but tv_category_english_name is not, the break skips
    // the last lookup and the return, and the message below ends with id/tv_category_english_name.
    missingId: {
      id = R.id.llayout_more;
      LinearLayout llayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (llayoutMore == null) {
        break missingId;
      }

      id = R.id.tv_category_english_name;
      TextView tvCategoryEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryEnglishName == null) {
        break missingId;
      }

      id = R.id.tv_category_name;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ProductCategoryItemHeaderBinding((ConstraintLayout) rootView, llayoutMore,
          tvCategoryEnglishName, tvCategoryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

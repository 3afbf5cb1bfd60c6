/*
 * Binds the product_item_combination_progress_combination layout, whose root is a LinearLayout
 * holding a FrameLayout of covers and a state TextView. inflate creates the tree and passes its
 * root to bind. bind looks up both children by id, the ids here being camel-case names, and
 * returns a holder or throws naming the first one missing.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemCombinationProgressCombinationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flCovers;

  @NonNull
  public final TextView tvState;

  private ProductItemCombinationProgressCombinationBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flCovers, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.flCovers = flCovers;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCombinationProgressCombinationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCombinationProgressCombinationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deliberately left to addView below, so that the root returned here is the
    // LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.product_item_combination_progress_combination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCombinationProgressCombinationBinding bind(@NonNull View rootView) {
    int id;
    // flCovers is checked before tvState, so if both are absent only flCovers is named. id always
    // holds the id of the lookup that failed.
    missingId: {
      id = R.id.flCovers;
      FrameLayout flCovers = ViewBindings.findChildViewById(rootView, id);
      if (flCovers == null) {
        break missingId;
      }

      id = R.id.tvState;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root must be a LinearLayout, the same type getRoot promises, or the cast throws.
      return new ProductItemCombinationProgressCombinationBinding((LinearLayout) rootView, flCovers,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the home_item_recommend_prods_pair layout, holding two product image views, ivProd1 and
 * ivProd2, under a LinearLayout root. inflate produces the view tree and bind resolves both images
 * by id. A missing image stops bind with an exception naming its id, so callers never receive a
 * binding with a null image.
 */
package cn.dorretix.android.module.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.home.R;

public final class HomeItemRecommendProdsPairBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeFitDraweeView ivProd1;

  @NonNull
  public final SizeFitDraweeView ivProd2;

  private HomeItemRecommendProdsPairBinding(@NonNull LinearLayout rootView,
      @NonNull SizeFitDraweeView ivProd1, @NonNull SizeFitDraweeView ivProd2) {
    this.rootView = rootView;
    this.ivProd1 = ivProd1;
    this.ivProd2 = ivProd2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendProdsPairBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the row is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendProdsPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_recommend_prods_pair, parent, false);
    if (attachToParent) {
      // Done by hand after inflation, which needs parent to be non-null when attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendProdsPairBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the resource that could not be found.
    int id;
    // If ivProd1 is missing, the block is left before ivProd2 is searched, so only the first
    // absent view is reported.
    missingId: {
      id = R.id.ivProd1;
      SizeFitDraweeView ivProd1 = ViewBindings.findChildViewById(rootView, id);
      if (ivProd1 == null) {
        break missingId;
      }

      id = R.id.ivProd2;
      SizeFitDraweeView ivProd2 = ViewBindings.findChildViewById(rootView, id);
      if (ivProd2 == null) {
        break missingId;
      }

      return new HomeItemRecommendProdsPairBinding((LinearLayout) rootView, ivProd1, ivProd2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

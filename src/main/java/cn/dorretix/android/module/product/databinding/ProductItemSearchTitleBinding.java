/*
 * Gives typed access to the product_item_search_title layout, a ConstraintLayout root with an
 * ImageView and a TextView below it. inflate builds the layout and defers to bind, which finds
 * both children by id. bind either returns a fully populated holder or throws.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductItemSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrand;

  @NonNull
  public final TextView tvNoStoreTip;

  private ProductItemSearchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrand, @NonNull TextView tvNoStoreTip) {
    this.rootView = rootView;
    this.ivBrand = ivBrand;
    this.tvNoStoreTip = tvNoStoreTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. With attachToParent false the returned view
    // is the root, which is what bind needs.
    View root = inflater.inflate(R.layout.product_item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSearchTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment comes before its lookup so the exception can name the first absent view.
    // If tvNoStoreTip alone is missing, id still holds R.id.tvNoStoreTip at the break.
    missingId: {
      id = R.id.ivBrand;
      ImageView ivBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivBrand == null) {
        break missingId;
      }

      id = R.id.tvNoStoreTip;
      TextView tvNoStoreTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoStoreTip == null) {
        break missingId;
      }

      return new ProductItemSearchTitleBinding((ConstraintLayout) rootView, ivBrand, tvNoStoreTip);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the product_item_collapse_brand_tab layout: a brand logo, an indicator
 * image and a brand-name label under a ConstraintLayout root. Callers either inflate the layout,
 * optionally adding it to a parent, or bind an existing view; both paths go through bind. bind
 * checks all three children before constructing anything, so a holder is never built with a
 * missing view.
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

public final class ProductItemCollapseBrandTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBrandLogo;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final TextView tvBrandName;

  private ProductItemCollapseBrandTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBrandLogo, @NonNull ImageView ivIndicator,
      @NonNull TextView tvBrandName) {
    this.rootView = rootView;
    this.ivBrandLogo = ivBrandLogo;
    this.ivIndicator = ivIndicator;
    this.tvBrandName = tvBrandName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemCollapseBrandTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemCollapseBrandTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the tab's own root. Attaching is done
    // by hand just below, and only when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.product_item_collapse_brand_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemCollapseBrandTabBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in field order: logo, indicator, name. The first one to return null
    // ends the block with its id kept. For example, a layout lacking iv_indicator reports
    // iv_indicator even if tv_brand_name is also missing.
    missingId: {
      id = R.id.iv_brand_logo;
      ImageView ivBrandLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBrandLogo == null) {
        break missingId;
      }

      id = R.id.iv_indicator;
      ImageView ivIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ProductItemCollapseBrandTabBinding((ConstraintLayout) rootView, ivBrandLogo,
          ivIndicator, tvBrandName);
    }
    // The numeric id is resolved to its resource name for the message. An id unknown to these
    // resources would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

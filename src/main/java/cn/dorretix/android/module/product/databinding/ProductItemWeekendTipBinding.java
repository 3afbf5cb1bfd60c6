/*
 * Binds the product_item_weekend_tip layout, exposing its ConstraintLayout root plus an ImageView
 * ivTip and a TextView tvTip. The inflate overloads feed bind, which requires both children and
 * fails with the ID of the first one missing.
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

/**
 * A view binding class for the item layout file "product_item_weekend_tip.xml".
 */
public final class ProductItemWeekendTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ProductItemWeekendTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemWeekendTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes cannot become layout params, so they are not
    // applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemWeekendTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so this returns the inflated root, which bind needs, rather than the
    // parent.
    View root = inflater.inflate(R.layout.product_item_weekend_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemWeekendTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivTip is checked before tvTip; if both are absent, the message names ivTip only.
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      return new ProductItemWeekendTipBinding((ConstraintLayout) rootView, ivTip, tvTip);
    }
    // Reached only by a break from the block above, when id still holds the ID whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

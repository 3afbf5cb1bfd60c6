/*
 * Binds the product_layout_detail_child_tips layout, whose ConstraintLayout root is itself the
 * view exposed as clHeaderTips. The binding therefore holds that root twice: privately as rootView
 * and publicly as clHeaderTips. bind casts the root, then looks up the single child
 * tvBuyerShowTipLabel and throws if it is absent.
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

/**
 * A view binding class for the layout file "product_layout_detail_child_tips.xml".
 */
public final class ProductLayoutDetailChildTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; changes made through either reference affect the one view.
   */
  @NonNull
  public final ConstraintLayout clHeaderTips;

  @NonNull
  public final TextView tvBuyerShowTipLabel;

  private ProductLayoutDetailChildTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderTips, @NonNull TextView tvBuyerShowTipLabel) {
    this.rootView = rootView;
    this.clHeaderTips = clHeaderTips;
    this.tvBuyerShowTipLabel = tvBuyerShowTipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutDetailChildTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutDetailChildTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_layout_detail_child_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutDetailChildTipsBinding bind(@NonNull View rootView) {
    // No lookup is needed because the root is this view; the cast throws ClassCastException for a
    // root that is not a ConstraintLayout, before any child is checked.
    ConstraintLayout clHeaderTips = (ConstraintLayout) rootView;

    // Only one lookup exists, so the error is raised inline instead of through a labeled block.
    int id = R.id.tvBuyerShowTipLabel;
    TextView tvBuyerShowTipLabel = ViewBindings.findChildViewById(rootView, id);
    if (tvBuyerShowTipLabel == null) {
      // getResourceName gives a readable name such as package:id/tvBuyerShowTipLabel for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ProductLayoutDetailChildTipsBinding((ConstraintLayout) rootView, clHeaderTips,
        tvBuyerShowTipLabel);
  }
}

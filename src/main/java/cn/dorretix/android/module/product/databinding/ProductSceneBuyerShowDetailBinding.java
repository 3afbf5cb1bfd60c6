/*
 * Wraps an inflated buyer-show detail layout whose root is a LinearLayout, resolving its required
 * child views once and exposing them as final fields. Callers either inflate the layout through
 * one of the inflate overloads, both of which end in bind, or call bind on an existing view tree.
 * bind looks each view up by ID in a fixed order and either builds the binding or fails on the
 * first absent view, so every field of a returned binding is non-null.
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
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.product.R;

public final class ProductSceneBuyerShowDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flShareImg;

  @NonNull
  public final LinePagerIndicator pbIndicator;

  @NonNull
  public final SizeFitDraweeView svAvatar;

  /**
   * Holds the nested binding built from the included toolbar view, not the view itself, so the
   * toolbar's own children are reached through this object.
   */
  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final ViewPager2 vpShareImg;

  private ProductSceneBuyerShowDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flShareImg, @NonNull LinePagerIndicator pbIndicator,
      @NonNull SizeFitDraweeView svAvatar, @NonNull BaseToolbarWhiteBinding toolbar,
      @NonNull TextView tvComment, @NonNull TextView tvProductType, @NonNull TextView tvPublishTime,
      @NonNull TextView tvUserLevel, @NonNull TextView tvUserName, @NonNull ViewPager2 vpShareImg) {
    this.rootView = rootView;
    this.flShareImg = flShareImg;
    this.pbIndicator = pbIndicator;
    this.svAvatar = svAvatar;
    this.toolbar = toolbar;
    this.tvComment = tvComment;
    this.tvProductType = tvProductType;
    this.tvPublishTime = tvPublishTime;
    this.tvUserLevel = tvUserLevel;
    this.tvUserName = tvUserName;
    this.vpShareImg = vpShareImg;
  }

  /**
   * Returns the same LinearLayout that bind cast from its argument, narrowing the View type that
   * ViewBinding requires.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneBuyerShowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneBuyerShowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // done separately below, so parent must be non-null whenever attachToParent is true, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.product_scene_buyer_show_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneBuyerShowDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before looking it up, so a break out of this labeled block
    // leaves id naming the first view that was not found. Lookups run in the listed order and stop
    // at that first gap.
    missingId: {
      id = R.id.flShareImg;
      FrameLayout flShareImg = ViewBindings.findChildViewById(rootView, id);
      if (flShareImg == null) {
        break missingId;
      }

      id = R.id.pbIndicator;
      LinePagerIndicator pbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbIndicator == null) {
        break missingId;
      }

      id = R.id.svAvatar;
      SizeFitDraweeView svAvatar = ViewBindings.findChildViewById(rootView, id);
      if (svAvatar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the toolbar view is found, before the remaining lookups,
      // so it runs even when a later view turns out to be missing.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.vpShareImg;
      ViewPager2 vpShareImg = ViewBindings.findChildViewById(rootView, id);
      if (vpShareImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if the
      // passed root is not a LinearLayout.
      return new ProductSceneBuyerShowDetailBinding((LinearLayout) rootView, flShareImg, pbIndicator,
          svAvatar, binding_toolbar, tvComment, tvProductType, tvPublishTime, tvUserLevel,
          tvUserName, vpShareImg);
    }
    // Example: if tvComment is absent, id still holds R.id.tvComment, and getResourceName yields a
    // name of the form package:id/tvComment that ends the thrown message. This String shares its
    // name with the label above; Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one item of the gift_card_item_banner layout, whose root is a FrameLayout, to its two
 * named children: another FrameLayout and a SizeFitDraweeView. Both inflate overloads end in bind,
 * which throws with the resource name of the first id it cannot find below the root.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemBannerBinding implements ViewBinding {
  /**
   * Unlike the dialog bindings, the root here is a FrameLayout, and getRoot returns that narrower
   * type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flSelected;

  /**
   * Declared with the SizeFitDraweeView type from the base widget package, so the view with this
   * id must be of that class.
   */
  @NonNull
  public final SizeFitDraweeView ivGiftCardBannerCover;

  private GiftCardItemBannerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flSelected,
      @NonNull SizeFitDraweeView ivGiftCardBannerCover) {
    this.rootView = rootView;
    this.flSelected = flSelected;
    this.ivGiftCardBannerCover = ivGiftCardBannerCover;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the item root. If attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.gift_card_item_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemBannerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // flSelected is looked up first, so if both ids are absent the error names flSelected.
    missingId: {
      id = R.id.flSelected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.ivGiftCardBannerCover;
      SizeFitDraweeView ivGiftCardBannerCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftCardBannerCover == null) {
        break missingId;
      }

      // Casting rootView to FrameLayout fails with ClassCastException if the layout root is
      // another type.
      return new GiftCardItemBannerBinding((FrameLayout) rootView, flSelected,
          ivGiftCardBannerCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

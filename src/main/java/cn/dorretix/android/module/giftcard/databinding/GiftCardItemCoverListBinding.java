/*
 * Binds the gift_card_item_cover_list layout, a LinearLayout root, to its two SizeFitDraweeView
 * children, one for each side by field name. inflate always hands the new root to bind. bind
 * checks the left id, then the right, and throws with the first missing one's resource name, so
 * any instance it returns has both views set.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemCoverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SizeFitDraweeView svGiftCardCoverLeft;

  @NonNull
  public final SizeFitDraweeView svGiftCardCoverRight;

  /**
   * Both parameters have the same type, so the left and right arguments could be swapped without a
   * compile error. bind passes them in field order.
   */
  private GiftCardItemCoverListBinding(@NonNull LinearLayout rootView,
      @NonNull SizeFitDraweeView svGiftCardCoverLeft,
      @NonNull SizeFitDraweeView svGiftCardCoverRight) {
    this.rootView = rootView;
    this.svGiftCardCoverLeft = svGiftCardCoverLeft;
    this.svGiftCardCoverRight = svGiftCardCoverRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemCoverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemCoverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind receives it directly. A parent passed here
    // only supplies layout params unless attachToParent adds it afterwards.
    View root = inflater.inflate(R.layout.gift_card_item_cover_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemCoverListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so the break leaves the failing id for the error message. Left
    // is checked before right.
    missingId: {
      id = R.id.svGiftCardCoverLeft;
      SizeFitDraweeView svGiftCardCoverLeft = ViewBindings.findChildViewById(rootView, id);
      if (svGiftCardCoverLeft == null) {
        break missingId;
      }

      id = R.id.svGiftCardCoverRight;
      SizeFitDraweeView svGiftCardCoverRight = ViewBindings.findChildViewById(rootView, id);
      if (svGiftCardCoverRight == null) {
        break missingId;
      }

      // A layout root that is not a LinearLayout throws ClassCastException here.
      return new GiftCardItemCoverListBinding((LinearLayout) rootView, svGiftCardCoverLeft,
          svGiftCardCoverRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

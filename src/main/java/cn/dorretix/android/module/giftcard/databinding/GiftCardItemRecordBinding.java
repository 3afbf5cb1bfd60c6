/*
 * Holds typed references to the gift_card_item_record layout: two text buttons, a price container,
 * an image view and three labels under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks the seven ids up in a fixed order and calls the
 * private constructor only when every one resolves. Otherwise it throws a NullPointerException
 * naming the first id not found.
 */
package cn.dorretix.android.module.giftcard.databinding;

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

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemRecordBinding implements ViewBinding {
  /**
   * Top view of the item, returned by getRoot. It is cast to ConstraintLayout in bind after the
   * lookups, so another root type fails with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancelGive;

  @NonNull
  public final TextView btnGive;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final WrapDraweeView svGiftCard;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFromSource;

  @NonNull
  public final TextView tvPrice;

  private GiftCardItemRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancelGive, @NonNull TextView btnGive, @NonNull LinearLayout llPrice,
      @NonNull WrapDraweeView svGiftCard, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvFromSource, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnCancelGive = btnCancelGive;
    this.btnGive = btnGive;
    this.llPrice = llPrice;
    this.svGiftCard = svGiftCard;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFromSource = tvFromSource;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching. The returned root has
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the item root, not the parent.
    // Attaching is then done explicitly, which requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.gift_card_item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before every lookup, so a break leaves it holding the id that failed. If
    // btnCancelGive and tvPrice were both absent, the first check breaks and only btnCancelGive is
    // reported.
    missingId: {
      id = R.id.btnCancelGive;
      TextView btnCancelGive = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelGive == null) {
        break missingId;
      }

      id = R.id.btnGive;
      TextView btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.svGiftCard;
      WrapDraweeView svGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (svGiftCard == null) {
        break missingId;
      }

      id = R.id.tvExpirationDate;
      TextView tvExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (tvExpirationDate == null) {
        break missingId;
      }

      id = R.id.tvFromSource;
      TextView tvFromSource = ViewBindings.findChildViewById(rootView, id);
      if (tvFromSource == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. Argument order must follow the constructor,
      // because five of the parameters are TextViews and a swap would still compile.
      return new GiftCardItemRecordBinding((ConstraintLayout) rootView, btnCancelGive, btnGive,
          llPrice, svGiftCard, tvExpirationDate, tvFromSource, tvPrice);
    }
    // Turns the failing id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

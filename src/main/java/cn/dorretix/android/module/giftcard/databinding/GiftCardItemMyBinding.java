/*
 * Wraps the inflated gift_card_item_my layout and holds final, typed references to its root and
 * nine child views, so callers use fields instead of repeated id lookups. Both inflate overloads
 * end in bind, which finds each child by id under the root. bind then either builds the holder
 * through the private constructor or throws, naming the first id it could not find. The fields are
 * set once and never reassigned, so a holder keeps pointing at the one view tree it was bound to.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardItemMyBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout only after every
   * child lookup has passed, so a root of another type fails with ClassCastException at that
   * point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGive;

  @NonNull
  public final WrapDraweeView ivGiveToFriend;

  @NonNull
  public final WrapDraweeView svGiftCard;

  @NonNull
  public final WrapDraweeView svImgFrame;

  @NonNull
  public final TextView tvExpirationDate;

  @NonNull
  public final TextView tvFromSource;

  @NonNull
  public final TextView tvLimitedDiscount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvUsageRules;

  private GiftCardItemMyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGive,
      @NonNull WrapDraweeView ivGiveToFriend, @NonNull WrapDraweeView svGiftCard,
      @NonNull WrapDraweeView svImgFrame, @NonNull TextView tvExpirationDate,
      @NonNull TextView tvFromSource, @NonNull TextView tvLimitedDiscount,
      @NonNull TextView tvPrice, @NonNull TextView tvUsageRules) {
    this.rootView = rootView;
    this.btnGive = btnGive;
    this.ivGiveToFriend = ivGiveToFriend;
    this.svGiftCard = svGiftCard;
    this.svImgFrame = svImgFrame;
    this.tvExpirationDate = tvExpirationDate;
    this.tvFromSource = tvFromSource;
    this.tvLimitedDiscount = tvLimitedDiscount;
    this.tvPrice = tvPrice;
    this.tvUsageRules = tvUsageRules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item's own root rather than parent. parent
    // only supplies layout params, and attaching is done by hand below. A true attachToParent
    // therefore needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gift_card_item_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardItemMyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so on a break id still names the view that
    // failed. For example, if only tvPrice is absent, the first seven lookups pass and id holds
    // R.id.tvPrice when control leaves the block.
    missingId: {
      id = R.id.btnGive;
      TextView btnGive = ViewBindings.findChildViewById(rootView, id);
      if (btnGive == null) {
        break missingId;
      }

      id = R.id.ivGiveToFriend;
      WrapDraweeView ivGiveToFriend = ViewBindings.findChildViewById(rootView, id);
      if (ivGiveToFriend == null) {
        break missingId;
      }

      id = R.id.svGiftCard;
      WrapDraweeView svGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (svGiftCard == null) {
        break missingId;
      }

      id = R.id.svImgFrame;
      WrapDraweeView svImgFrame = ViewBindings.findChildViewById(rootView, id);
      if (svImgFrame == null) {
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

      // The lookup uses the layout id tv_limited_discount, which is spelled differently from the
      // field name. Renaming the id in the layout must be matched here.
      id = R.id.tv_limited_discount;
      TextView tvLimitedDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitedDiscount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_usage_rules;
      TextView tvUsageRules = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageRules == null) {
        break missingId;
      }

      // Reached only when all nine lookups have returned a view. Argument order must match the
      // constructor's parameter order, since several parameters share a type.
      return new GiftCardItemMyBinding((ConstraintLayout) rootView, btnGive, ivGiveToFriend,
          svGiftCard, svImgFrame, tvExpirationDate, tvFromSource, tvLimitedDiscount, tvPrice,
          tvUsageRules);
    }
    // getResourceName turns the numeric id into its package:type/entry name. A missing tvPrice,
    // for example, gives a message ending in id/tvPrice.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

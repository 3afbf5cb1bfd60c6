/*
 * Wraps the gift_card_scene_my_list layout, a ConstraintLayout root with ten required children
 * that include buttons, layouts, a list, an empty-state view and a total text. bind checks the
 * children one after another and breaks out at the first absent one. Only when all ten are present
 * does it build the object, whose public final fields then reach each view directly. The two
 * inflate methods only inflate the layout and pass the root to bind, so every route goes through
 * the same checks.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.LottieEmptyView;
import cn.dorretix.android.module.giftcard.R;

public final class GiftCardSceneMyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so callers get only View methods here and nothing from a subclass.
   */
  @NonNull
  public final View bottomDriver;

  @NonNull
  public final Button btnGiftCodeBind;

  @NonNull
  public final Button btnGiftCodeBuy;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final FrameLayout flGivingTips;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llTopMoney;

  /**
   * A LottieEmptyView from the shared UI widgets, distinct from the emptyView LinearLayout next to
   * it; both must exist in the layout.
   */
  @NonNull
  public final LottieEmptyView lottieView;

  @NonNull
  public final RecyclerView rvGiftCard;

  @NonNull
  public final TextView tvTotalMoney;

  private GiftCardSceneMyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomDriver, @NonNull Button btnGiftCodeBind, @NonNull Button btnGiftCodeBuy,
      @NonNull LinearLayout emptyView, @NonNull FrameLayout flGivingTips,
      @NonNull LinearLayout llBtn, @NonNull LinearLayout llTopMoney,
      @NonNull LottieEmptyView lottieView, @NonNull RecyclerView rvGiftCard,
      @NonNull TextView tvTotalMoney) {
    this.rootView = rootView;
    this.bottomDriver = bottomDriver;
    this.btnGiftCodeBind = btnGiftCodeBind;
    this.btnGiftCodeBuy = btnGiftCodeBuy;
    this.emptyView = emptyView;
    this.flGivingTips = flGivingTips;
    this.llBtn = llBtn;
    this.llTopMoney = llTopMoney;
    this.lottieView = lottieView;
    this.rvGiftCard = rvGiftCard;
    this.tvTotalMoney = tvTotalMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneMyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneMyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the returned root has no parent, and the caller must add getRoot
    // to a container itself.
    View root = inflater.inflate(R.layout.gift_card_scene_my_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneMyListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest.
      // For example, if llBtn and tvTotalMoney are both missing, it names llBtn.
      id = R.id.bottomDriver;
      View bottomDriver = ViewBindings.findChildViewById(rootView, id);
      if (bottomDriver == null) {
        break missingId;
      }

      id = R.id.btnGiftCodeBind;
      Button btnGiftCodeBind = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftCodeBind == null) {
        break missingId;
      }

      id = R.id.btnGiftCodeBuy;
      Button btnGiftCodeBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnGiftCodeBuy == null) {
        break missingId;
      }

      id = R.id.emptyView;
      // Each typed assignment casts the found view. A view with this id that is not a LinearLayout
      // throws a ClassCastException rather than taking the missing-id path.
      LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.flGivingTips;
      FrameLayout flGivingTips = ViewBindings.findChildViewById(rootView, id);
      if (flGivingTips == null) {
        break missingId;
      }

      id = R.id.llBtn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.llTopMoney;
      LinearLayout llTopMoney = ViewBindings.findChildViewById(rootView, id);
      if (llTopMoney == null) {
        break missingId;
      }

      id = R.id.lottieView;
      LottieEmptyView lottieView = ViewBindings.findChildViewById(rootView, id);
      if (lottieView == null) {
        break missingId;
      }

      id = R.id.rvGiftCard;
      RecyclerView rvGiftCard = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftCard == null) {
        break missingId;
      }

      id = R.id.tvTotalMoney;
      TextView tvTotalMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalMoney == null) {
        break missingId;
      }

      // All ten references were checked against null above, so the @NonNull annotations on the
      // fields hold for any instance that bind returns.
      return new GiftCardSceneMyListBinding((ConstraintLayout) rootView, bottomDriver,
          btnGiftCodeBind, btnGiftCodeBuy, emptyView, flGivingTips, llBtn, llTopMoney, lottieView,
          rvGiftCard, tvTotalMoney);
    }
    // Reached only by a break, with id left at the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

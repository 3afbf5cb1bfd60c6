/*
 * Wraps the gift_card_scene_buy_success layout: it exposes the button, animation, toolbar binding
 * and two text views as final fields of one object. Either inflate method leads into bind, which
 * checks the five children in the order written. bind stops at the first absent id and reports it
 * by resource name, so a partly bound object never exists. The object keeps no state beyond these
 * references.
 */
package cn.dorretix.android.module.giftcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.giftcard.R;

import com.airbnb.lottie.LottieAnimationView;

public final class GiftCardSceneBuySuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnToGiftIndex;

  @NonNull
  public final LottieAnimationView lottieSuccess;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvSuccessDesc;

  @NonNull
  public final TextView tvSuccessTitle;

  private GiftCardSceneBuySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnToGiftIndex, @NonNull LottieAnimationView lottieSuccess,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvSuccessDesc,
      @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnToGiftIndex = btnToGiftIndex;
    this.lottieSuccess = lottieSuccess;
    this.toolbar = toolbar;
    this.tvSuccessDesc = tvSuccessDesc;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneBuySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneBuySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, so that attaching happens
    // exactly once, through addView.
    View root = inflater.inflate(R.layout.gift_card_scene_buy_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneBuySuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnToGiftIndex;
      // findChildViewById is generic, so the assignment casts to Button; a view with this id of
      // another type fails with a ClassCastException rather than returning null.
      Button btnToGiftIndex = ViewBindings.findChildViewById(rootView, id);
      if (btnToGiftIndex == null) {
        break missingId;
      }

      id = R.id.lottieSuccess;
      LottieAnimationView lottieSuccess = ViewBindings.findChildViewById(rootView, id);
      if (lottieSuccess == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is first found as a plain View and then passed to the toolbar's own bind,
      // which resolves the views inside the included layout.
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvSuccessDesc;
      TextView tvSuccessDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDesc == null) {
        break missingId;
      }

      id = R.id.tvSuccessTitle;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so every field of the new object
      // holds a view.
      return new GiftCardSceneBuySuccessBinding((ConstraintLayout) rootView, btnToGiftIndex,
          lottieSuccess, binding_toolbar, tvSuccessDesc, tvSuccessTitle);
    }
    // id still holds the value set just before the failed lookup. For example, if lottieSuccess is
    // absent, the message names that id and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

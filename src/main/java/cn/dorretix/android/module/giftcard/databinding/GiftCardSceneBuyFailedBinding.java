/*
 * Wraps the gift_card_scene_buy_failed layout so callers reach its views through typed fields
 * instead of looking up ids themselves. Both inflate methods end in bind, and callers can also
 * pass a root they already inflated straight to bind. bind looks up five children in a fixed order
 * and wraps the toolbar child in its own binding. It builds the instance only when every child was
 * found and otherwise throws, naming the first missing id.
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

import cn.dorretix.android.base.ui.databinding.BaseToolbarWhiteBinding;
import cn.dorretix.android.module.giftcard.R;

import com.airbnb.lottie.LottieAnimationView;

public final class GiftCardSceneBuyFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnReBuy;

  @NonNull
  public final LottieAnimationView lottieFailed;

  @NonNull
  public final BaseToolbarWhiteBinding toolbar;

  @NonNull
  public final TextView tvFailedDesc;

  @NonNull
  public final TextView tvFailedTitle;

  private GiftCardSceneBuyFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnReBuy, @NonNull LottieAnimationView lottieFailed,
      @NonNull BaseToolbarWhiteBinding toolbar, @NonNull TextView tvFailedDesc,
      @NonNull TextView tvFailedTitle) {
    this.rootView = rootView;
    this.btnReBuy = btnReBuy;
    this.lottieFailed = lottieFailed;
    this.toolbar = toolbar;
    this.tvFailedDesc = tvFailedDesc;
    this.tvFailedTitle = tvFailedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftCardSceneBuyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftCardSceneBuyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent but leaves
    // attaching to the next step, so attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gift_card_scene_buy_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftCardSceneBuyFailedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnReBuy;
      TextView btnReBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnReBuy == null) {
        break missingId;
      }

      id = R.id.lottieFailed;
      LottieAnimationView lottieFailed = ViewBindings.findChildViewById(rootView, id);
      if (lottieFailed == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      BaseToolbarWhiteBinding binding_toolbar = BaseToolbarWhiteBinding.bind(toolbar);

      id = R.id.tvFailedDesc;
      TextView tvFailedDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedDesc == null) {
        break missingId;
      }

      id = R.id.tvFailedTitle;
      TextView tvFailedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFailedTitle == null) {
        break missingId;
      }

      // The cast runs only after every child was found and assumes the layout root is a
      // ConstraintLayout; any other root type fails here with a ClassCastException.
      return new GiftCardSceneBuyFailedBinding((ConstraintLayout) rootView, btnReBuy, lottieFailed,
          binding_toolbar, tvFailedDesc, tvFailedTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

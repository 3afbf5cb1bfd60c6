/*
 * Binds the order_popup_refund_gift_card_tip layout, whose FrameLayout root holds one required
 * TextView. inflate creates the tree and passes the layout root to bind. bind looks the TextView
 * up by id and builds the binding only if it is found; otherwise it throws a NullPointerException
 * naming the id.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderPopupRefundGiftCardTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvGiftCardPopupTip;

  private OrderPopupRefundGiftCardTipBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvGiftCardPopupTip) {
    this.rootView = rootView;
    this.tvGiftCardPopupTip = tvGiftCardPopupTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderPopupRefundGiftCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderPopupRefundGiftCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so root is the FrameLayout itself. The parent, when given,
    // supplies layout params, and attaching below needs it non-null.
    View root = inflater.inflate(R.layout.order_popup_refund_gift_card_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderPopupRefundGiftCardTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    // With a single lookup, the break can only carry the id of tvGiftCardPopupTip.
    missingId: {
      id = R.id.tvGiftCardPopupTip;
      TextView tvGiftCardPopupTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCardPopupTip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new OrderPopupRefundGiftCardTipBinding((FrameLayout) rootView, tvGiftCardPopupTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

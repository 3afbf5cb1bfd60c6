/*
 * Gives the tip dialog's code typed access to the close button, the product list and the title of
 * the product_dialog_special_coupon_card_tip layout. inflate builds the view tree and passes it to
 * bind, and bind can also wrap a root inflated elsewhere. Every field is resolved in bind, so a
 * returned binding always has all three views.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * Binding for the tip listing the products a special coupon or gift card does not cover.
 */
public final class ProductDialogSpecialCouponCardTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  private ProductDialogSpecialCouponCardTipBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibClose, @NonNull RecyclerView rvList, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibClose = ibClose;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductDialogSpecialCouponCardTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductDialogSpecialCouponCardTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below rather than by the inflater, so a true value
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.product_dialog_special_coupon_card_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogSpecialCouponCardTipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run ibClose, rvList, tvTitle. The first one missing breaks out here with its id left
    // in id, so a missing rvList reports R.id.rvList even if tvTitle is also absent.
    missingId: {
      id = R.id.ibClose;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ProductDialogSpecialCouponCardTipBinding((LinearLayout) rootView, ibClose, rvList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds references to the order_item_retail_pick_up_sku layout's ConstraintLayout root and its six
 * children: the FrameLayout flImg, the plain View lineBgSkuImg, the WrapDraweeView svSkuImg and
 * three text views. Either inflate overload builds the layout and passes it to bind. bind checks
 * each child in turn and throws on the first one missing, so a returned binding always holds
 * non-null references to all six.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.WrapDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemRetailPickUpSkuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final View lineBgSkuImg;

  @NonNull
  public final WrapDraweeView svSkuImg;

  @NonNull
  public final TextView tvSkuDesc;

  @NonNull
  public final TextView tvSkuName;

  @NonNull
  public final TextView tvSkuPrice;

  /**
   * Only called by bind, with arguments it has already verified as non-null.
   */
  private OrderItemRetailPickUpSkuBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flImg, @NonNull View lineBgSkuImg, @NonNull WrapDraweeView svSkuImg,
      @NonNull TextView tvSkuDesc, @NonNull TextView tvSkuName, @NonNull TextView tvSkuPrice) {
    this.rootView = rootView;
    this.flImg = flImg;
    this.lineBgSkuImg = lineBgSkuImg;
    this.svSkuImg = svSkuImg;
    this.tvSkuDesc = tvSkuDesc;
    this.tvSkuName = tvSkuName;
    this.tvSkuPrice = tvSkuPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRetailPickUpSkuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so layout params from any container are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRetailPickUpSkuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_retail_pick_up_sku, parent, false);
    // The parent must be non-null whenever attachToParent is true, because the view is added to it
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRetailPickUpSkuBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // id always names the lookup that is currently running, so a break from any check leaves it at
    // the missing view's ID.
    missingId: {
      id = R.id.flImg;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.lineBgSkuImg;
      View lineBgSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (lineBgSkuImg == null) {
        break missingId;
      }

      // findChildViewById is generic in its return type, so its result is assigned straight to
      // WrapDraweeView; a view of another class under this ID would fail with ClassCastException.
      id = R.id.svSkuImg;
      WrapDraweeView svSkuImg = ViewBindings.findChildViewById(rootView, id);
      if (svSkuImg == null) {
        break missingId;
      }

      id = R.id.tvSkuDesc;
      TextView tvSkuDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuDesc == null) {
        break missingId;
      }

      id = R.id.tvSkuName;
      TextView tvSkuName = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuName == null) {
        break missingId;
      }

      id = R.id.tvSkuPrice;
      TextView tvSkuPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuPrice == null) {
        break missingId;
      }

      return new OrderItemRetailPickUpSkuBinding((ConstraintLayout) rootView, flImg, lineBgSkuImg,
          svSkuImg, tvSkuDesc, tvSkuName, tvSkuPrice);
    }
    // With flImg and lineBgSkuImg present but svSkuImg absent, id is R.id.svSkuImg here and the
    // message names svSkuImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

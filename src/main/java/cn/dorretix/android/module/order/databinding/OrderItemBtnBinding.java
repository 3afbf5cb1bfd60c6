/*
 * Binds the order_item_btn layout, whose root LinearLayout doubles as llBtn, to typed fields for a
 * plain View, an inner LinearLayout and a TextView. Both inflate paths end in bind. bind checks
 * three children by id and throws, naming the first one absent.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemBtnBinding implements ViewBinding {
  /**
   * Root of the item, and the same object later stored in llBtn.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View lineTakeTheGoodsCode;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llMoreBtn;

  @NonNull
  public final TextView tvMoreMenu;

  private OrderItemBtnBinding(@NonNull LinearLayout rootView,
      @NonNull View lineTakeTheGoodsCode, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llMoreBtn, @NonNull TextView tvMoreMenu) {
    this.rootView = rootView;
    this.lineTakeTheGoodsCode = lineTakeTheGoodsCode;
    this.llBtn = llBtn;
    this.llMoreBtn = llMoreBtn;
    this.tvMoreMenu = tvMoreMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind needs;
    // attaching happens by hand just after. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.order_item_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemBtnBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    // Exited on the first null lookup, with id naming that view.
    missingId: {
      id = R.id.lineTakeTheGoodsCode;
      View lineTakeTheGoodsCode = ViewBindings.findChildViewById(rootView, id);
      if (lineTakeTheGoodsCode == null) {
        break missingId;
      }

      // Root reused rather than searched for, because child lookups never match the root. A root
      // that is not a LinearLayout throws ClassCastException here.
      LinearLayout llBtn = (LinearLayout) rootView;

      id = R.id.llMoreBtn;
      LinearLayout llMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (llMoreBtn == null) {
        break missingId;
      }

      id = R.id.tvMoreMenu;
      TextView tvMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreMenu == null) {
        break missingId;
      }

      return new OrderItemBtnBinding((LinearLayout) rootView, lineTakeTheGoodsCode, llBtn,
          llMoreBtn, tvMoreMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

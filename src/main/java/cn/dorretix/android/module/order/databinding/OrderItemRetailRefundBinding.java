/*
 * Wraps the order_item_retail_refund layout: a ConstraintLayout root with the view svRetailImg and
 * the text views tvRetailCount, tvRetailDesc and tvRetailState. inflate creates the layout and
 * calls bind, which resolves those four children by ID and throws naming the first absent one, so
 * every returned instance has all four set.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemRetailRefundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView svRetailImg;

  @NonNull
  public final TextView tvRetailCount;

  @NonNull
  public final TextView tvRetailDesc;

  @NonNull
  public final TextView tvRetailState;

  /**
   * Private; instances come only from bind.
   */
  private OrderItemRetailRefundBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView svRetailImg, @NonNull TextView tvRetailCount,
      @NonNull TextView tvRetailDesc, @NonNull TextView tvRetailState) {
    this.rootView = rootView;
    this.svRetailImg = svRetailImg;
    this.tvRetailCount = tvRetailCount;
    this.tvRetailDesc = tvRetailDesc;
    this.tvRetailState = tvRetailState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRetailRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRetailRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflate keeps the return value the layout root; attachment, if
    // requested, is done on the next lines.
    View root = inflater.inflate(R.layout.order_item_retail_refund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRetailRefundBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Checks run svRetailImg, tvRetailCount, tvRetailDesc, tvRetailState; if only tvRetailDesc is
    // missing, the first two pass, id becomes R.id.tvRetailDesc and the break jumps past the
    // return.
    missingId: {
      id = R.id.svRetailImg;
      SizeFitDraweeView svRetailImg = ViewBindings.findChildViewById(rootView, id);
      if (svRetailImg == null) {
        break missingId;
      }

      id = R.id.tvRetailCount;
      TextView tvRetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailCount == null) {
        break missingId;
      }

      id = R.id.tvRetailDesc;
      TextView tvRetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailDesc == null) {
        break missingId;
      }

      id = R.id.tvRetailState;
      TextView tvRetailState = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailState == null) {
        break missingId;
      }

      return new OrderItemRetailRefundBinding((ConstraintLayout) rootView, svRetailImg,
          tvRetailCount, tvRetailDesc, tvRetailState);
    }
    // The ID still in id after the break is converted to its resource name and put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

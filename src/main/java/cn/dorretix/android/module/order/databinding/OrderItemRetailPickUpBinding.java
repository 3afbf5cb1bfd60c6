/*
 * Gives typed access to the order_item_retail_pick_up layout: its ConstraintLayout root, the view
 * svRetailImg and the text views tvPickUp and tvRetailCount. Inflation goes through bind, which
 * looks up the three children and either returns a fully populated instance or throws.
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

public final class OrderItemRetailPickUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SizeFitDraweeView svRetailImg;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvRetailCount;

  /**
   * Only bind constructs this, so none of the three child fields can be null.
   */
  private OrderItemRetailPickUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull SizeFitDraweeView svRetailImg, @NonNull TextView tvPickUp,
      @NonNull TextView tvRetailCount) {
    this.rootView = rootView;
    this.svRetailImg = svRetailImg;
    this.tvPickUp = tvPickUp;
    this.tvRetailCount = tvRetailCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRetailPickUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRetailPickUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.order_item_retail_pick_up, parent, false);
    // attachToParent true requires a non-null parent, since the view is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRetailPickUpBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // Because id is reassigned before every lookup, whichever check breaks leaves id pointing at
    // exactly that missing view; for example, a missing tvRetailCount after two successful lookups
    // leaves id equal to R.id.tvRetailCount.
    missingId: {
      id = R.id.svRetailImg;
      SizeFitDraweeView svRetailImg = ViewBindings.findChildViewById(rootView, id);
      if (svRetailImg == null) {
        break missingId;
      }

      id = R.id.tvPickUp;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tvRetailCount;
      TextView tvRetailCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailCount == null) {
        break missingId;
      }

      return new OrderItemRetailPickUpBinding((ConstraintLayout) rootView, svRetailImg, tvPickUp,
          tvRetailCount);
    }
    // getResourceName turns that integer into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

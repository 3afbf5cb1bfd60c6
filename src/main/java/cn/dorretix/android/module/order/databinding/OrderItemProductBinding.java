/*
 * Keeps typed references to the root of the order_item_product layout and to the eleven child
 * views it must contain, so callers can use them without looking each one up. Both inflate
 * overloads create the layout and pass its root to bind, and bind can also be called on a view
 * inflated some other way. bind finds every child by ID and throws if any is absent, so any
 * instance that exists has all its fields set. The root has to be a ConstraintLayout, because bind
 * casts it to that type.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.SizeFitDraweeView;
import cn.dorretix.android.module.order.R;

public final class OrderItemProductBinding implements ViewBinding {
  /**
   * The same view that bind received; getRoot returns this object itself.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRetailCustomized;

  @NonNull
  public final FrameLayout flExchangeCloudMusicVip;

  @NonNull
  public final FrameLayout flOrnamentsPickUp;

  @NonNull
  public final ImageView ivRetailCustomized;

  @NonNull
  public final SizeFitDraweeView svProductImg;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTag;

  @NonNull
  public final TextView tvProductType;

  @NonNull
  public final TextView tvRetailCustomized;

  @NonNull
  public final TextView tvRetailNum;

  private OrderItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRetailCustomized,
      @NonNull FrameLayout flExchangeCloudMusicVip, @NonNull FrameLayout flOrnamentsPickUp,
      @NonNull ImageView ivRetailCustomized, @NonNull SizeFitDraweeView svProductImg,
      @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTag, @NonNull TextView tvProductType,
      @NonNull TextView tvRetailCustomized, @NonNull TextView tvRetailNum) {
    this.rootView = rootView;
    this.clRetailCustomized = clRetailCustomized;
    this.flExchangeCloudMusicVip = flExchangeCloudMusicVip;
    this.flOrnamentsPickUp = flOrnamentsPickUp;
    this.ivRetailCustomized = ivRetailCustomized;
    this.svProductImg = svProductImg;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTag = tvProductTag;
    this.tvProductType = tvProductType;
    this.tvRetailCustomized = tvRetailCustomized;
    this.tvRetailNum = tvRetailNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand keeps the returned view the layout's own root
    // rather than the parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.order_item_product, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID that was not found;
    // reaching the return means all eleven children were present.
    missingId: {
      id = R.id.clRetailCustomized;
      ConstraintLayout clRetailCustomized = ViewBindings.findChildViewById(rootView, id);
      if (clRetailCustomized == null) {
        break missingId;
      }

      id = R.id.flExchangeCloudMusicVip;
      FrameLayout flExchangeCloudMusicVip = ViewBindings.findChildViewById(rootView, id);
      if (flExchangeCloudMusicVip == null) {
        break missingId;
      }

      id = R.id.flOrnamentsPickUp;
      FrameLayout flOrnamentsPickUp = ViewBindings.findChildViewById(rootView, id);
      if (flOrnamentsPickUp == null) {
        break missingId;
      }

      id = R.id.ivRetailCustomized;
      ImageView ivRetailCustomized = ViewBindings.findChildViewById(rootView, id);
      if (ivRetailCustomized == null) {
        break missingId;
      }

      id = R.id.svProductImg;
      SizeFitDraweeView svProductImg = ViewBindings.findChildViewById(rootView, id);
      if (svProductImg == null) {
        break missingId;
      }

      // For example, if only tvProductName is absent, the five lookups above succeed, id becomes
      // R.id.tvProductName, the break skips the return, and the exception names tvProductName.
      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductTag;
      TextView tvProductTag = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTag == null) {
        break missingId;
      }

      id = R.id.tvProductType;
      TextView tvProductType = ViewBindings.findChildViewById(rootView, id);
      if (tvProductType == null) {
        break missingId;
      }

      id = R.id.tvRetailCustomized;
      TextView tvRetailCustomized = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailCustomized == null) {
        break missingId;
      }

      id = R.id.tvRetailNum;
      TextView tvRetailNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRetailNum == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if every
      // child was found.
      return new OrderItemProductBinding((ConstraintLayout) rootView, clRetailCustomized,
          flExchangeCloudMusicVip, flOrnamentsPickUp, ivRetailCustomized, svProductImg,
          tvProductName, tvProductPrice, tvProductTag, tvProductType, tvRetailCustomized,
          tvRetailNum);
    }
    // Converts the numeric ID left in id into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the order_item_retail_pick_up_header layout, giving typed fields for its ConstraintLayout
 * root and nine children: an image view, a plain View, six text views and a Button. inflate
 * produces the view tree and defers to bind, which resolves every child by ID in declaration
 * order. The first ID that cannot be found stops the lookups and is reported in a
 * NullPointerException, so a binding is only returned with all nine fields filled.
 */
package cn.dorretix.android.module.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.order.R;

public final class OrderItemRetailPickUpHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as ConstraintLayout because bind casts the incoming view to that
   * class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPickUpCode;

  @NonNull
  public final View linePickUpCode;

  @NonNull
  public final TextView tvPickUpCode;

  @NonNull
  public final TextView tvPickUpCodeTip;

  @NonNull
  public final TextView tvPickUpDate;

  @NonNull
  public final TextView tvPickUpTip;

  @NonNull
  public final TextView tvPickUpTip2;

  @NonNull
  public final TextView tvSkuCount;

  @NonNull
  public final Button viewPickUpStoreBtn;

  /**
   * Private; bind calls it once all nine lookups have succeeded.
   */
  private OrderItemRetailPickUpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPickUpCode, @NonNull View linePickUpCode,
      @NonNull TextView tvPickUpCode, @NonNull TextView tvPickUpCodeTip,
      @NonNull TextView tvPickUpDate, @NonNull TextView tvPickUpTip,
      @NonNull TextView tvPickUpTip2, @NonNull TextView tvSkuCount,
      @NonNull Button viewPickUpStoreBtn) {
    this.rootView = rootView;
    this.ivPickUpCode = ivPickUpCode;
    this.linePickUpCode = linePickUpCode;
    this.tvPickUpCode = tvPickUpCode;
    this.tvPickUpCodeTip = tvPickUpCodeTip;
    this.tvPickUpDate = tvPickUpDate;
    this.tvPickUpTip = tvPickUpTip;
    this.tvPickUpTip2 = tvPickUpTip2;
    this.tvSkuCount = tvSkuCount;
    this.viewPickUpStoreBtn = viewPickUpStoreBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderItemRetailPickUpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderItemRetailPickUpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is always told not to attach, so it returns the layout root; the optional parent
    // only contributes layout params, and the attach step follows separately.
    View root = inflater.inflate(R.layout.order_item_retail_pick_up_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderItemRetailPickUpHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported below.
    int id;
    // The labeled block turns each failed lookup into a jump to the error path below, with id
    // identifying the failure.
    missingId: {
      id = R.id.ivPickUpCode;
      ImageView ivPickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPickUpCode == null) {
        break missingId;
      }

      id = R.id.linePickUpCode;
      View linePickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (linePickUpCode == null) {
        break missingId;
      }

      id = R.id.tvPickUpCode;
      TextView tvPickUpCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpCode == null) {
        break missingId;
      }

      id = R.id.tvPickUpCodeTip;
      TextView tvPickUpCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpCodeTip == null) {
        break missingId;
      }

      id = R.id.tvPickUpDate;
      TextView tvPickUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpDate == null) {
        break missingId;
      }

      id = R.id.tvPickUpTip;
      TextView tvPickUpTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTip == null) {
        break missingId;
      }

      // tvPickUpTip2 is checked after tvPickUpTip, so if both were missing only tvPickUpTip would
      // be named in the exception.
      id = R.id.tvPickUpTip2;
      TextView tvPickUpTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpTip2 == null) {
        break missingId;
      }

      id = R.id.tvSkuCount;
      TextView tvSkuCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSkuCount == null) {
        break missingId;
      }

      id = R.id.viewPickUpStoreBtn;
      Button viewPickUpStoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (viewPickUpStoreBtn == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new OrderItemRetailPickUpHeaderBinding((ConstraintLayout) rootView, ivPickUpCode,
          linePickUpCode, tvPickUpCode, tvPickUpCodeTip, tvPickUpDate, tvPickUpTip, tvPickUpTip2,
          tvSkuCount, viewPickUpStoreBtn);
    }
    // Maps the ID of the first missing child to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the product_item_select_shop layout, the largest here, with sixteen required children
 * under a ConstraintLayout root: an expand button, two dividers, an ExpandView named
 * expandAddress, two image buttons, the ivLabel520 image, and nine text views for address,
 * distance, six status labels and the shop name. inflate builds the tree and passes its root to
 * bind. bind checks each child in field order and stops at the first one not found. No lookup
 * result is kept unless every one succeeds, so a partial binding is never returned.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.module.product.R;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Every field is final and set once in the private constructor, so an instance's views never
 * change; a different root needs a new bind call.
 */
public final class ProductItemSelectShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExpand;

  /**
   * divider1 and divider2 are separate ids with separate lookups; both are typed only as View, so
   * any view class under those ids is accepted.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final ExpandView expandAddress;

  @NonNull
  public final ImageButton ibAddress;

  @NonNull
  public final ImageButton ibContact;

  @NonNull
  public final ShapeableImageView ivLabel520;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvLabelBusy;

  @NonNull
  public final TextView tvLabelClosed;

  @NonNull
  public final TextView tvLabelConsumed;

  @NonNull
  public final TextView tvLabelNearest;

  @NonNull
  public final TextView tvLabelReserve;

  @NonNull
  public final TextView tvLabelToBeOpen;

  @NonNull
  public final TextView tvShopName;

  private ProductItemSelectShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExpand, @NonNull View divider1, @NonNull View divider2,
      @NonNull ExpandView expandAddress, @NonNull ImageButton ibAddress,
      @NonNull ImageButton ibContact, @NonNull ShapeableImageView ivLabel520,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvLabelBusy,
      @NonNull TextView tvLabelClosed, @NonNull TextView tvLabelConsumed,
      @NonNull TextView tvLabelNearest, @NonNull TextView tvLabelReserve,
      @NonNull TextView tvLabelToBeOpen, @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandAddress = expandAddress;
    this.ibAddress = ibAddress;
    this.ibContact = ibContact;
    this.ivLabel520 = ivLabel520;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLabelBusy = tvLabelBusy;
    this.tvLabelClosed = tvLabelClosed;
    this.tvLabelConsumed = tvLabelConsumed;
    this.tvLabelNearest = tvLabelNearest;
    this.tvLabelReserve = tvLabelReserve;
    this.tvLabelToBeOpen = tvLabelToBeOpen;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added as the last child of parent and then bound. With
    // false, it takes its layout params from parent but is left detached.
    View root = inflater.inflate(R.layout.product_item_select_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSelectShopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    // The lookups follow field order, so when several children are absent the exception names the
    // earliest. Missing both ibContact and tvShopName reports ibContact, because the break leaves
    // id at R.id.ibContact.
    missingId: {
      id = R.id.btnExpand;
      Button btnExpand = ViewBindings.findChildViewById(rootView, id);
      if (btnExpand == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.expandAddress;
      // ExpandView is found by id like the platform widgets; the generic lookup casts to it on
      // assignment, so the layout must declare this id on that class or a subclass.
      ExpandView expandAddress = ViewBindings.findChildViewById(rootView, id);
      if (expandAddress == null) {
        break missingId;
      }

      id = R.id.ibAddress;
      ImageButton ibAddress = ViewBindings.findChildViewById(rootView, id);
      if (ibAddress == null) {
        break missingId;
      }

      id = R.id.ibContact;
      ImageButton ibContact = ViewBindings.findChildViewById(rootView, id);
      if (ibContact == null) {
        break missingId;
      }

      id = R.id.ivLabel520;
      ShapeableImageView ivLabel520 = ViewBindings.findChildViewById(rootView, id);
      if (ivLabel520 == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvDistance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tvLabelBusy;
      TextView tvLabelBusy = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBusy == null) {
        break missingId;
      }

      id = R.id.tvLabelClosed;
      TextView tvLabelClosed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelClosed == null) {
        break missingId;
      }

      id = R.id.tvLabelConsumed;
      TextView tvLabelConsumed = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelConsumed == null) {
        break missingId;
      }

      id = R.id.tvLabelNearest;
      TextView tvLabelNearest = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelNearest == null) {
        break missingId;
      }

      id = R.id.tvLabelReserve;
      TextView tvLabelReserve = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelReserve == null) {
        break missingId;
      }

      id = R.id.tvLabelToBeOpen;
      TextView tvLabelToBeOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelToBeOpen == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // Nine of these arguments are TextViews, so swapping two of them would still compile. The
      // order must match the constructor's parameter order, or fields would point at the wrong
      // labels.
      return new ProductItemSelectShopBinding((ConstraintLayout) rootView, btnExpand, divider1,
          divider2, expandAddress, ibAddress, ibContact, ivLabel520, tvAddress, tvDistance,
          tvLabelBusy, tvLabelClosed, tvLabelConsumed, tvLabelNearest, tvLabelReserve,
          tvLabelToBeOpen, tvShopName);
    }
    // Worked case: if only tvLabelReserve is absent, the first thirteen lookups succeed, the
    // fourteenth breaks out with id set to R.id.tvLabelReserve, and the message ends with
    // id/tvLabelReserve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

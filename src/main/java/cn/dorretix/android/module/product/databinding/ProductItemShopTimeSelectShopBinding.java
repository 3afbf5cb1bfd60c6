/*
 * Holds typed references to the nineteen child views of the product_item_shop_time_select_shop
 * layout, whose root must be a ConstraintLayout. Either inflate overload creates the tree and
 * passes it to bind. bind looks up each child by ID in a fixed order. It stops at the first absent
 * one and throws a NullPointerException carrying that ID's resource name; otherwise it passes
 * every view to the private constructor. Callers then read the public final fields, which are set
 * once at construction and never reassigned.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.base.ui.widget.ExpandView;
import cn.dorretix.android.module.product.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ProductItemShopTimeSelectShopBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with its ConstraintLayout type instead of plain View, which
   * the ViewBinding interface would allow.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnExpand;

  /**
   * Typed as plain View, so any view class under this ID satisfies the lookup; the same holds for
   * divider2.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  /**
   * Uses the ExpandView widget from the base UI package; bind's assignment casts to it, so the
   * view under this ID must be that class or a subclass.
   */
  @NonNull
  public final ExpandView expandAddress;

  @NonNull
  public final ImageButton ibAddress;

  @NonNull
  public final ImageButton ibContact;

  @NonNull
  public final ShapeableImageView ivLabelChristmas;

  @NonNull
  public final ShapeableImageView ivLabelNewYear;

  /**
   * Looked up on its own under the root like every other field; bind does not check that the label
   * views are its children.
   */
  @NonNull
  public final LinearLayout llLabels;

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
  public final TextView tvNotUsable;

  @NonNull
  public final TextView tvShopName;

  /**
   * Private, so instances come only from bind, after every view has been found non-null. The
   * argument order here must match the call at the end of bind, since many parameters share the
   * TextView type and a swap would still compile.
   */
  private ProductItemShopTimeSelectShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnExpand, @NonNull View divider1, @NonNull View divider2,
      @NonNull ExpandView expandAddress, @NonNull ImageButton ibAddress,
      @NonNull ImageButton ibContact, @NonNull ShapeableImageView ivLabelChristmas,
      @NonNull ShapeableImageView ivLabelNewYear, @NonNull LinearLayout llLabels,
      @NonNull TextView tvAddress, @NonNull TextView tvDistance, @NonNull TextView tvLabelBusy,
      @NonNull TextView tvLabelClosed, @NonNull TextView tvLabelConsumed,
      @NonNull TextView tvLabelNearest, @NonNull TextView tvLabelReserve,
      @NonNull TextView tvLabelToBeOpen, @NonNull TextView tvNotUsable,
      @NonNull TextView tvShopName) {
    this.rootView = rootView;
    this.btnExpand = btnExpand;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.expandAddress = expandAddress;
    this.ibAddress = ibAddress;
    this.ibContact = ibContact;
    this.ivLabelChristmas = ivLabelChristmas;
    this.ivLabelNewYear = ivLabelNewYear;
    this.llLabels = llLabels;
    this.tvAddress = tvAddress;
    this.tvDistance = tvDistance;
    this.tvLabelBusy = tvLabelBusy;
    this.tvLabelClosed = tvLabelClosed;
    this.tvLabelConsumed = tvLabelConsumed;
    this.tvLabelNearest = tvLabelNearest;
    this.tvLabelReserve = tvLabelReserve;
    this.tvLabelToBeOpen = tvLabelToBeOpen;
    this.tvNotUsable = tvNotUsable;
    this.tvShopName = tvShopName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemShopTimeSelectShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater generates no layout params for the root, so the layout's
    // own root width and height attributes are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemShopTimeSelectShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params are built; attach stays false so inflate
    // returns the new root rather than the parent.
    View root = inflater.inflate(R.layout.product_item_shop_time_select_shop, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException.
      parent.addView(root);
    }
    // bind sees the same tree whether or not it was attached, so attaching first does not change
    // which children are found.
    return bind(root);
  }

  @NonNull
  public static ProductItemShopTimeSelectShopBinding bind(@NonNull View rootView) {
    // A missing child view breaks out so its ID can be reported below.
    int id;
    missingId: {
      // Lookups run in declaration order, so id always holds the ID being sought when the block is
      // left. For example, if btnExpand through ivLabelNewYear are found but llLabels is absent,
      // id equals R.id.llLabels at the break and the message names that resource.
      id = R.id.btnExpand;
      // findChildViewById is generic, so the cast to Button happens at this assignment. A view of
      // another class under this ID throws ClassCastException rather than being reported as
      // missing.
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

      id = R.id.ivLabelChristmas;
      ShapeableImageView ivLabelChristmas = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelChristmas == null) {
        break missingId;
      }

      id = R.id.ivLabelNewYear;
      ShapeableImageView ivLabelNewYear = ViewBindings.findChildViewById(rootView, id);
      if (ivLabelNewYear == null) {
        break missingId;
      }

      id = R.id.llLabels;
      LinearLayout llLabels = ViewBindings.findChildViewById(rootView, id);
      if (llLabels == null) {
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

      id = R.id.tvNotUsable;
      TextView tvNotUsable = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUsable == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root fails here with
      // ClassCastException even after all children were found.
      return new ProductItemShopTimeSelectShopBinding((ConstraintLayout) rootView, btnExpand,
          divider1, divider2, expandAddress, ibAddress, ibContact, ivLabelChristmas, ivLabelNewYear,
          llLabels, tvAddress, tvDistance, tvLabelBusy, tvLabelClosed, tvLabelConsumed,
          tvLabelNearest, tvLabelReserve, tvLabelToBeOpen, tvNotUsable, tvShopName);
    }
    // getResourceName turns the numeric ID into package:type/entry form, so the message ends with
    // the entry, such as id/tvShopName, rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

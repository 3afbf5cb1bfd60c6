/*
 * Holds fourteen views of the package-product dialog layout under a LinearLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * in a fixed order, then either builds the holder with all of them or throws for the first id it
 * cannot find. The fields are final and set once by the private constructor, so a binding never
 * changes which views it points at.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * Binding for choosing the product of one category inside a package: types, products, people count, upgrades and GongGe services.
 */
public final class ProductDialogChoosePackageProductBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is private, so callers reach the root only through the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind requires both bottom containers, blue and gold, to be present, so a layout that has only
   * one of them throws.
   */
  @NonNull
  public final FrameLayout flBottomBlue;

  @NonNull
  public final FrameLayout flBottomGold;

  @NonNull
  public final ImageView ivClose;

  /**
   * The six RecyclerViews are only exposed here. Their layout managers and adapters are left for
   * the dialog code to set.
   */
  @NonNull
  public final RecyclerView rvGongGe;

  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final RecyclerView rvProductNum;

  @NonNull
  public final RecyclerView rvProductType;

  @NonNull
  public final RecyclerView rvProductTypeTips;

  @NonNull
  public final RecyclerView rvUpgrade;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvNextStepBlue;

  @NonNull
  public final TextView tvNextStepGold;

  @NonNull
  public final TextView tvTypeTips;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private ProductDialogChoosePackageProductBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flBottomBlue, @NonNull FrameLayout flBottomGold, @NonNull ImageView ivClose, @NonNull RecyclerView rvGongGe, @NonNull RecyclerView rvProduct, @NonNull RecyclerView rvProductNum, @NonNull RecyclerView rvProductType, @NonNull RecyclerView rvProductTypeTips, @NonNull RecyclerView rvUpgrade, @NonNull TextView tvDialogTitle, @NonNull TextView tvNextStepBlue, @NonNull TextView tvNextStepGold, @NonNull TextView tvTypeTips) {
    this.rootView = rootView;
    this.flBottomBlue = flBottomBlue;
    this.flBottomGold = flBottomGold;
    this.ivClose = ivClose;
    this.rvGongGe = rvGongGe;
    this.rvProduct = rvProduct;
    this.rvProductNum = rvProductNum;
    this.rvProductType = rvProductType;
    this.rvProductTypeTips = rvProductTypeTips;
    this.rvUpgrade = rvUpgrade;
    this.tvDialogTitle = tvDialogTitle;
    this.tvNextStepBlue = tvNextStepBlue;
    this.tvNextStepGold = tvNextStepGold;
    this.tvTypeTips = tvTypeTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not taken from any container.
   */
  @NonNull
  public static ProductDialogChoosePackageProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies the root's layout params, and attachToParent decides whether the root is also
   * added to it.
   */
  @NonNull
  public static ProductDialogChoosePackageProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here and is done separately below. Inflating attached would return
    // the parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.product_dialog_choose_package_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductDialogChoosePackageProductBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as a single exit. Each null lookup breaks out with id still holding
    // the failing id, which the error path turns into a name.
    missingId: {
      // Lookups run in alphabetical field order. If several ids are missing, the exception names
      // the first in this order, for example flBottomBlue before rvProduct.
      id = R.id.flBottomBlue;
      FrameLayout flBottomBlue = ViewBindings.findChildViewById(rootView, id);
      if (flBottomBlue == null) {
        break missingId;
      }

      id = R.id.flBottomGold;
      FrameLayout flBottomGold = ViewBindings.findChildViewById(rootView, id);
      if (flBottomGold == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvGongGe;
      RecyclerView rvGongGe = ViewBindings.findChildViewById(rootView, id);
      if (rvGongGe == null) {
        break missingId;
      }

      id = R.id.rvProduct;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.rvProductNum;
      RecyclerView rvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (rvProductNum == null) {
        break missingId;
      }

      id = R.id.rvProductType;
      RecyclerView rvProductType = ViewBindings.findChildViewById(rootView, id);
      if (rvProductType == null) {
        break missingId;
      }

      id = R.id.rvProductTypeTips;
      RecyclerView rvProductTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (rvProductTypeTips == null) {
        break missingId;
      }

      id = R.id.rvUpgrade;
      RecyclerView rvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (rvUpgrade == null) {
        break missingId;
      }

      id = R.id.tvDialogTitle;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvNextStepBlue;
      TextView tvNextStepBlue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStepBlue == null) {
        break missingId;
      }

      id = R.id.tvNextStepGold;
      TextView tvNextStepGold = ViewBindings.findChildViewById(rootView, id);
      if (tvNextStepGold == null) {
        break missingId;
      }

      id = R.id.tvTypeTips;
      TextView tvTypeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTips == null) {
        break missingId;
      }

      // The root cast requires the layout's root to be a LinearLayout, and any other root type
      // throws ClassCastException here.
      return new ProductDialogChoosePackageProductBinding((LinearLayout) rootView, flBottomBlue, flBottomGold, ivClose, rvGongGe, rvProduct, rvProductNum, rvProductType, rvProductTypeTips, rvUpgrade, tvDialogTitle, tvNextStepBlue, tvNextStepGold, tvTypeTips);
    }
    // getResourceName gives the full name of the id, in the form package:id/tvTypeTips, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up as a NullPointerException at bind time, not later when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the product_layout_service_standard_gold layout, so
 * callers reach each child without their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind resolves every required child id under that root and hands all
 * of them to the private constructor in one call. bind can also be called on its own for a tree
 * that was inflated elsewhere. Once built, the object never reassigns a field, and the
 * ConstraintLayout root is exposed both through getRoot and as serviceStandard.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

/**
 * Instances come only from bind, because the constructor is private; every public view field is
 * assigned exactly once.
 */
public final class ProductLayoutServiceStandardGoldBinding implements ViewBinding {
  /**
   * Root of the tree; getRoot returns it, and bind also stores the same object in serviceStandard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as plain View, so any view class carrying this id satisfies the lookup in bind.
   */
  @NonNull
  public final View driver;

  @NonNull
  public final ImageView ivCameraService;

  @NonNull
  public final ImageView ivClothingService;

  @NonNull
  public final ImageView ivMakeUpService;

  @NonNull
  public final ImageView ivPrintService;

  @NonNull
  public final ImageView ivService;

  @NonNull
  public final ImageView ivTruingService;

  @NonNull
  public final LinearLayout llCameraService;

  @NonNull
  public final LinearLayout llClothingService;

  @NonNull
  public final LinearLayout llMakeUpService;

  @NonNull
  public final LinearLayout llPrintService;

  @NonNull
  public final LinearLayout llTruingService;

  @NonNull
  public final Space serviceSpace;

  /**
   * Not found by id like the other fields: bind assigns the root view itself here, so this always
   * equals getRoot().
   */
  @NonNull
  public final ConstraintLayout serviceStandard;

  @NonNull
  public final TextView tvCameraService;

  @NonNull
  public final TextView tvClothingService;

  @NonNull
  public final TextView tvMakeUpService;

  @NonNull
  public final TextView tvPrintService;

  @NonNull
  public final TextView tvServiceTitle;

  @NonNull
  public final TextView tvTruingService;

  /**
   * Stores the references exactly as given, with no checks of its own; it relies on bind having
   * already rejected any missing view.
   */
  private ProductLayoutServiceStandardGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull View driver, @NonNull ImageView ivCameraService,
      @NonNull ImageView ivClothingService, @NonNull ImageView ivMakeUpService,
      @NonNull ImageView ivPrintService, @NonNull ImageView ivService,
      @NonNull ImageView ivTruingService, @NonNull LinearLayout llCameraService,
      @NonNull LinearLayout llClothingService, @NonNull LinearLayout llMakeUpService,
      @NonNull LinearLayout llPrintService, @NonNull LinearLayout llTruingService,
      @NonNull Space serviceSpace, @NonNull ConstraintLayout serviceStandard,
      @NonNull TextView tvCameraService, @NonNull TextView tvClothingService,
      @NonNull TextView tvMakeUpService, @NonNull TextView tvPrintService,
      @NonNull TextView tvServiceTitle, @NonNull TextView tvTruingService) {
    this.rootView = rootView;
    this.driver = driver;
    this.ivCameraService = ivCameraService;
    this.ivClothingService = ivClothingService;
    this.ivMakeUpService = ivMakeUpService;
    this.ivPrintService = ivPrintService;
    this.ivService = ivService;
    this.ivTruingService = ivTruingService;
    this.llCameraService = llCameraService;
    this.llClothingService = llClothingService;
    this.llMakeUpService = llMakeUpService;
    this.llPrintService = llPrintService;
    this.llTruingService = llTruingService;
    this.serviceSpace = serviceSpace;
    this.serviceStandard = serviceStandard;
    this.tvCameraService = tvCameraService;
    this.tvClothingService = tvClothingService;
    this.tvMakeUpService = tvMakeUpService;
    this.tvPrintService = tvPrintService;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTruingService = tvTruingService;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductLayoutServiceStandardGoldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from the root's XML
    // layout attributes; they take effect only once the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductLayoutServiceStandardGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater create layout params of the
    // parent's type while leaving the actual attaching to the next step.
    View root = inflater.inflate(R.layout.product_layout_service_standard_gold, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductLayoutServiceStandardGoldBinding bind(@NonNull View rootView) {
    // Looks up each required child; leaves the block with its id when one is missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the shared error code below. At that
    // point id still holds the id that failed, so the message names the first missing view in this
    // lookup order.
    missingId: {
      id = R.id.driver;
      // findChildViewById searches the views beneath rootView and returns null when none carries
      // the id, which is what triggers the break.
      View driver = ViewBindings.findChildViewById(rootView, id);
      if (driver == null) {
        break missingId;
      }

      id = R.id.ivCameraService;
      ImageView ivCameraService = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraService == null) {
        break missingId;
      }

      id = R.id.ivClothingService;
      ImageView ivClothingService = ViewBindings.findChildViewById(rootView, id);
      if (ivClothingService == null) {
        break missingId;
      }

      id = R.id.ivMakeUpService;
      ImageView ivMakeUpService = ViewBindings.findChildViewById(rootView, id);
      if (ivMakeUpService == null) {
        break missingId;
      }

      id = R.id.ivPrintService;
      ImageView ivPrintService = ViewBindings.findChildViewById(rootView, id);
      if (ivPrintService == null) {
        break missingId;
      }

      id = R.id.ivService;
      ImageView ivService = ViewBindings.findChildViewById(rootView, id);
      if (ivService == null) {
        break missingId;
      }

      id = R.id.ivTruingService;
      ImageView ivTruingService = ViewBindings.findChildViewById(rootView, id);
      if (ivTruingService == null) {
        break missingId;
      }

      id = R.id.llCameraService;
      LinearLayout llCameraService = ViewBindings.findChildViewById(rootView, id);
      if (llCameraService == null) {
        break missingId;
      }

      id = R.id.llClothingService;
      LinearLayout llClothingService = ViewBindings.findChildViewById(rootView, id);
      if (llClothingService == null) {
        break missingId;
      }

      id = R.id.llMakeUpService;
      LinearLayout llMakeUpService = ViewBindings.findChildViewById(rootView, id);
      if (llMakeUpService == null) {
        break missingId;
      }

      id = R.id.llPrintService;
      LinearLayout llPrintService = ViewBindings.findChildViewById(rootView, id);
      if (llPrintService == null) {
        break missingId;
      }

      id = R.id.llTruingService;
      LinearLayout llTruingService = ViewBindings.findChildViewById(rootView, id);
      if (llTruingService == null) {
        break missingId;
      }

      id = R.id.serviceSpace;
      Space serviceSpace = ViewBindings.findChildViewById(rootView, id);
      if (serviceSpace == null) {
        break missingId;
      }

      // Uses the root itself rather than a child. The cast throws ClassCastException if the root
      // is not a ConstraintLayout, and that happens before the text views below are checked.
      ConstraintLayout serviceStandard = (ConstraintLayout) rootView;

      id = R.id.tvCameraService;
      TextView tvCameraService = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraService == null) {
        break missingId;
      }

      id = R.id.tvClothingService;
      TextView tvClothingService = ViewBindings.findChildViewById(rootView, id);
      if (tvClothingService == null) {
        break missingId;
      }

      id = R.id.tvMakeUpService;
      TextView tvMakeUpService = ViewBindings.findChildViewById(rootView, id);
      if (tvMakeUpService == null) {
        break missingId;
      }

      id = R.id.tvPrintService;
      TextView tvPrintService = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintService == null) {
        break missingId;
      }

      id = R.id.tvServiceTitle;
      TextView tvServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTitle == null) {
        break missingId;
      }

      id = R.id.tvTruingService;
      TextView tvTruingService = ViewBindings.findChildViewById(rootView, id);
      if (tvTruingService == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the root is cast again to fill the private
      // rootView field.
      return new ProductLayoutServiceStandardGoldBinding((ConstraintLayout) rootView, driver,
          ivCameraService, ivClothingService, ivMakeUpService, ivPrintService, ivService,
          ivTruingService, llCameraService, llClothingService, llMakeUpService, llPrintService,
          llTruingService, serviceSpace, serviceStandard, tvCameraService, tvClothingService,
          tvMakeUpService, tvPrintService, tvServiceTitle, tvTruingService);
    }
    // Runs only after a break. For example, if tvServiceTitle is absent but every earlier lookup
    // succeeded, id is R.id.tvServiceTitle, and getResourceName returns its full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here instead of returning a partial object means no caller ever holds a binding with
    // a null view field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

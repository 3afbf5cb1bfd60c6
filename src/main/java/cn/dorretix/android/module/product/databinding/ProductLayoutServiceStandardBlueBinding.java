/*
 * Wraps product_layout_service_standard_blue: a LinearLayout root holding six ImageViews, six
 * LinearLayouts and six TextViews, each found by id. Both inflate overloads end in bind, which
 * looks the children up in declaration order and either builds the holder or throws, naming the
 * first id that is absent. The serviceStandard field is not looked up by id: it is the root
 * itself, so it and getRoot() return the same object. Callers read the public final fields
 * directly.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dorretix.android.module.product.R;

public final class ProductLayoutServiceStandardBlueBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCameraService;

  public final ImageView ivClothingService;

  public final ImageView ivMakeUpService;

  public final ImageView ivPrintService;

  public final ImageView ivService;

  public final ImageView ivTruingService;

  public final LinearLayout llCameraService;

  public final LinearLayout llClothingService;

  public final LinearLayout llMakeUpService;

  public final LinearLayout llPrintService;

  public final LinearLayout llService;

  public final LinearLayout llTruingService;

  /**
   * The same instance as rootView; bind assigns it from the root, so it can never be reported as
   * missing.
   */
  public final LinearLayout serviceStandard;

  public final TextView tvCameraService;

  public final TextView tvClothingService;

  public final TextView tvMakeUpService;

  public final TextView tvPrintService;

  public final TextView tvServiceTitle;

  public final TextView tvTruingService;

  /**
   * Six ImageViews, six LinearLayouts and six TextViews run consecutively, so swapping two
   * arguments within a group compiles silently but binds fields to the wrong views. The argument
   * order in bind must follow this parameter list exactly.
   */
  private ProductLayoutServiceStandardBlueBinding(LinearLayout rootView, ImageView ivCameraService,
      ImageView ivClothingService, ImageView ivMakeUpService, ImageView ivPrintService,
      ImageView ivService, ImageView ivTruingService, LinearLayout llCameraService,
      LinearLayout llClothingService, LinearLayout llMakeUpService, LinearLayout llPrintService,
      LinearLayout llService, LinearLayout llTruingService, LinearLayout serviceStandard,
      TextView tvCameraService, TextView tvClothingService, TextView tvMakeUpService,
      TextView tvPrintService, TextView tvServiceTitle, TextView tvTruingService) {
    this.rootView = rootView;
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
    this.llService = llService;
    this.llTruingService = llTruingService;
    this.serviceStandard = serviceStandard;
    this.tvCameraService = tvCameraService;
    this.tvClothingService = tvClothingService;
    this.tvMakeUpService = tvMakeUpService;
    this.tvPrintService = tvPrintService;
    this.tvServiceTitle = tvServiceTitle;
    this.tvTruingService = tvTruingService;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are ignored and the caller attaches the
   * root.
   */
  public static ProductLayoutServiceStandardBlueBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProductLayoutServiceStandardBlueBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens in the check below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.product_layout_service_standard_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ProductLayoutServiceStandardBlueBinding bind(View rootView) {
    // A missing view breaks out with its id left in `id` for the error below.
    int id;
    missingId: {
      // Eighteen lookups run in a fixed order: the ImageViews, then the LinearLayouts, then the
      // TextViews. Each one runs only if all earlier ones succeeded.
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

      // Reached only after the five preceding LinearLayout lookups and all six ImageView lookups
      // succeeded.
      id = R.id.llService;
      LinearLayout llService = ViewBindings.findChildViewById(rootView, id);
      if (llService == null) {
        break missingId;
      }

      id = R.id.llTruingService;
      LinearLayout llTruingService = ViewBindings.findChildViewById(rootView, id);
      if (llTruingService == null) {
        break missingId;
      }

      // No id check applies to this step, so it cannot break out. A root that is not a
      // LinearLayout throws ClassCastException here, before any TextView is looked up.
      LinearLayout serviceStandard = (LinearLayout) rootView;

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

      // tvServiceTitle is the seventeenth lookup, so if it is missing, sixteen views were found
      // first and then discarded when the error is thrown below.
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

      // The root is passed twice, once as rootView and once as serviceStandard, so those two
      // fields hold the same object.
      return new ProductLayoutServiceStandardBlueBinding((LinearLayout) rootView, ivCameraService,
          ivClothingService, ivMakeUpService, ivPrintService, ivService, ivTruingService,
          llCameraService, llClothingService, llMakeUpService, llPrintService, llService,
          llTruingService, serviceStandard, tvCameraService, tvClothingService, tvMakeUpService,
          tvPrintService, tvServiceTitle, tvTruingService);
    }
    // Only the first failing id is named; if ivService and tvTruingService are both missing, the
    // message names ivService, because its lookup comes earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the product_scene_product_package_detail_gold layout to typed public fields,
 * so callers can reach each one without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, which both end in bind, or passes an already inflated
 * root straight to bind. bind looks up every required id below the root in a fixed order and wraps
 * the two included sub-layouts in their own binding objects. Only then does it build the instance
 * through the private constructor. If any id is absent, the lookups stop there and a
 * NullPointerException naming that id is thrown, so a returned binding has every field set.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.dorretix.android.base.ui.databinding.BaseToolbarTransparentDarkTitleBinding;
import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout;
import cn.dorretix.android.module.product.R;

/**
 * Every field is final and assigned once in the constructor, so an instance always points at the
 * one view tree it was built from; binding a fresh inflation needs a new instance.
 */
public final class ProductSceneProductPackageDetailGoldBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot, which can return
   * ConstraintLayout because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddShoppingCart;

  @NonNull
  public final Button btnAllowAppointmentCity;

  @NonNull
  public final Button btnAppointment;

  @NonNull
  public final Button btnLightCity;

  @NonNull
  public final Button btnStoreAppointment;

  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ConstraintLayout clNormalBottom;

  @NonNull
  public final LinearLayout clPackageBlock;

  @NonNull
  public final CoordinatorLayout clTopBlock;

  @NonNull
  public final TabUnderIndicatorLayout contentTabLayout;

  /**
   * The three divider fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider21;

  @NonNull
  public final EditText etSelected;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flNormalBtn;

  @NonNull
  public final FrameLayout flSelectedBlock;

  @NonNull
  public final View insetTop;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final LinearLayout llEmptyStoreCity;

  @NonNull
  public final LinePagerIndicator pbIndicator;

  @NonNull
  public final RecyclerView rvPackageProduct;

  /**
   * A binding of an included sub-layout rather than a view; bind finds the include's root by
   * R.id.serviceStandardGold and passes it to that class's own bind, so its children are reached
   * through this object.
   */
  @NonNull
  public final ProductLayoutServiceStandardGoldBinding serviceStandardGold;

  /**
   * Also a nested binding, built the same way from the include with R.id.toolbar, using the
   * toolbar binding class from the base ui module.
   */
  @NonNull
  public final BaseToolbarTransparentDarkTitleBinding toolbar;

  @NonNull
  public final TextView tvPackageLabel;

  @NonNull
  public final TextView tvPackageMoney;

  @NonNull
  public final TextView tvPackageName;

  @NonNull
  public final TextView tvProductOriginalPrice;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceStart;

  @NonNull
  public final TextView tvSelectedLabel;

  @NonNull
  public final TextView tvShoppingCartCount;

  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final ViewPager2 vpProductContent;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null; the constructor itself does no checking and only stores references.
   */
  private ProductSceneProductPackageDetailGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddShoppingCart, @NonNull Button btnAllowAppointmentCity,
      @NonNull Button btnAppointment, @NonNull Button btnLightCity,
      @NonNull Button btnStoreAppointment, @NonNull LinearLayout clContainer,
      @NonNull ConstraintLayout clNormalBottom, @NonNull LinearLayout clPackageBlock,
      @NonNull CoordinatorLayout clTopBlock, @NonNull TabUnderIndicatorLayout contentTabLayout,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider21,
      @NonNull EditText etSelected, @NonNull FrameLayout flBottom, @NonNull FrameLayout flNormalBtn,
      @NonNull FrameLayout flSelectedBlock, @NonNull View insetTop, @NonNull ImageView ivPackage,
      @NonNull ImageView ivSelected, @NonNull ImageView ivShoppingCart,
      @NonNull LinearLayout llEmptyStoreCity, @NonNull LinePagerIndicator pbIndicator,
      @NonNull RecyclerView rvPackageProduct,
      @NonNull ProductLayoutServiceStandardGoldBinding serviceStandardGold,
      @NonNull BaseToolbarTransparentDarkTitleBinding toolbar, @NonNull TextView tvPackageLabel,
      @NonNull TextView tvPackageMoney, @NonNull TextView tvPackageName,
      @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceStart, @NonNull TextView tvSelectedLabel,
      @NonNull TextView tvShoppingCartCount, @NonNull ViewPager2 vpBanner,
      @NonNull ViewPager2 vpProductContent) {
    this.rootView = rootView;
    this.btnAddShoppingCart = btnAddShoppingCart;
    this.btnAllowAppointmentCity = btnAllowAppointmentCity;
    this.btnAppointment = btnAppointment;
    this.btnLightCity = btnLightCity;
    this.btnStoreAppointment = btnStoreAppointment;
    this.clContainer = clContainer;
    this.clNormalBottom = clNormalBottom;
    this.clPackageBlock = clPackageBlock;
    this.clTopBlock = clTopBlock;
    this.contentTabLayout = contentTabLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider21 = divider21;
    this.etSelected = etSelected;
    this.flBottom = flBottom;
    this.flNormalBtn = flNormalBtn;
    this.flSelectedBlock = flSelectedBlock;
    this.insetTop = insetTop;
    this.ivPackage = ivPackage;
    this.ivSelected = ivSelected;
    this.ivShoppingCart = ivShoppingCart;
    this.llEmptyStoreCity = llEmptyStoreCity;
    this.pbIndicator = pbIndicator;
    this.rvPackageProduct = rvPackageProduct;
    this.serviceStandardGold = serviceStandardGold;
    this.toolbar = toolbar;
    this.tvPackageLabel = tvPackageLabel;
    this.tvPackageMoney = tvPackageMoney;
    this.tvPackageName = tvPackageName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceStart = tvProductPriceStart;
    this.tvSelectedLabel = tvSelectedLabel;
    this.tvShoppingCartCount = tvShoppingCartCount;
    this.vpBanner = vpBanner;
    this.vpProductContent = vpProductContent;
  }

  /**
   * Returns the root handed to bind; when inflate ran without attachToParent, this is the view the
   * caller still has to attach or display.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneProductPackageDetailGoldBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the XML root have no parent to be
    // resolved against, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneProductPackageDetailGoldBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params for the root. Attaching is done separately below, because LayoutInflater
    // returns the parent instead of the layout root when attachToRoot is true, and bind needs the
    // layout root.
    View root = inflater.inflate(R.layout.product_scene_product_package_detail_gold, parent, false);
    // If attachToParent is true while parent is null, addView is called on null and throws
    // NullPointerException, so callers that want attaching must supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneProductPackageDetailGoldBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the message at the end reports.
    int id;
    // Each step below sets id, searches the descendants of rootView for it, and breaks out on
    // null. The checks run in a fixed order and stop at the first missing view, so only that one
    // is reported even if several are absent. For example, if clTopBlock is missing, the eight
    // earlier lookups succeed, id stays at R.id.clTopBlock, and the remaining lookups never run.
    missingId: {
      id = R.id.btnAddShoppingCart;
      // findChildViewById is generic, so the result is cast to the declared type on assignment; a
      // view that has this id but a different class fails here with ClassCastException rather than
      // the missing-view exception.
      Button btnAddShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (btnAddShoppingCart == null) {
        break missingId;
      }

      id = R.id.btnAllowAppointmentCity;
      Button btnAllowAppointmentCity = ViewBindings.findChildViewById(rootView, id);
      if (btnAllowAppointmentCity == null) {
        break missingId;
      }

      id = R.id.btnAppointment;
      Button btnAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btnLightCity;
      Button btnLightCity = ViewBindings.findChildViewById(rootView, id);
      if (btnLightCity == null) {
        break missingId;
      }

      id = R.id.btnStoreAppointment;
      Button btnStoreAppointment = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreAppointment == null) {
        break missingId;
      }

      id = R.id.clContainer;
      LinearLayout clContainer = ViewBindings.findChildViewById(rootView, id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.clNormalBottom;
      ConstraintLayout clNormalBottom = ViewBindings.findChildViewById(rootView, id);
      if (clNormalBottom == null) {
        break missingId;
      }

      id = R.id.clPackageBlock;
      LinearLayout clPackageBlock = ViewBindings.findChildViewById(rootView, id);
      if (clPackageBlock == null) {
        break missingId;
      }

      id = R.id.clTopBlock;
      CoordinatorLayout clTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (clTopBlock == null) {
        break missingId;
      }

      id = R.id.contentTabLayout;
      TabUnderIndicatorLayout contentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTabLayout == null) {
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

      id = R.id.divider21;
      View divider21 = ViewBindings.findChildViewById(rootView, id);
      if (divider21 == null) {
        break missingId;
      }

      id = R.id.etSelected;
      EditText etSelected = ViewBindings.findChildViewById(rootView, id);
      if (etSelected == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flNormalBtn;
      FrameLayout flNormalBtn = ViewBindings.findChildViewById(rootView, id);
      if (flNormalBtn == null) {
        break missingId;
      }

      id = R.id.flSelectedBlock;
      FrameLayout flSelectedBlock = ViewBindings.findChildViewById(rootView, id);
      if (flSelectedBlock == null) {
        break missingId;
      }

      id = R.id.insetTop;
      View insetTop = ViewBindings.findChildViewById(rootView, id);
      if (insetTop == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.ivShoppingCart;
      ImageView ivShoppingCart = ViewBindings.findChildViewById(rootView, id);
      if (ivShoppingCart == null) {
        break missingId;
      }

      id = R.id.llEmptyStoreCity;
      LinearLayout llEmptyStoreCity = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyStoreCity == null) {
        break missingId;
      }

      id = R.id.pbIndicator;
      LinePagerIndicator pbIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pbIndicator == null) {
        break missingId;
      }

      id = R.id.rvPackageProduct;
      RecyclerView rvPackageProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvPackageProduct == null) {
        break missingId;
      }

      id = R.id.serviceStandardGold;
      // The include's root is looked up as a plain View because its concrete type comes from the
      // included layout; the typed wrapper is built on the next step.
      View serviceStandardGold = ViewBindings.findChildViewById(rootView, id);
      if (serviceStandardGold == null) {
        break missingId;
      }
      // This nested bind runs before the remaining outer lookups, so anything it throws surfaces
      // before the later ids of this layout are checked.
      ProductLayoutServiceStandardGoldBinding binding_serviceStandardGold = ProductLayoutServiceStandardGoldBinding.bind(serviceStandardGold);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Same two-step pattern as the service-standard include: find the include root, then wrap it
      // with the toolbar layout's binding.
      BaseToolbarTransparentDarkTitleBinding binding_toolbar = BaseToolbarTransparentDarkTitleBinding.bind(toolbar);

      id = R.id.tvPackageLabel;
      TextView tvPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageLabel == null) {
        break missingId;
      }

      id = R.id.tvPackageMoney;
      TextView tvPackageMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageMoney == null) {
        break missingId;
      }

      id = R.id.tvPackageName;
      TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageName == null) {
        break missingId;
      }

      id = R.id.tvProductOriginalPrice;
      TextView tvProductOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPrice;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tvProductPriceStart;
      TextView tvProductPriceStart = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceStart == null) {
        break missingId;
      }

      id = R.id.tvSelectedLabel;
      TextView tvSelectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedLabel == null) {
        break missingId;
      }

      id = R.id.tvShoppingCartCount;
      TextView tvShoppingCartCount = ViewBindings.findChildViewById(rootView, id);
      if (tvShoppingCartCount == null) {
        break missingId;
      }

      id = R.id.vpBanner;
      ViewPager2 vpBanner = ViewBindings.findChildViewById(rootView, id);
      if (vpBanner == null) {
        break missingId;
      }

      // Last required lookup; reaching the return below means every lookup in the block found its
      // view.
      id = R.id.vpProductContent;
      ViewPager2 vpProductContent = ViewBindings.findChildViewById(rootView, id);
      if (vpProductContent == null) {
        break missingId;
      }

      // The root itself is never looked up by id; it is cast to ConstraintLayout here, so a root
      // of any other type throws ClassCastException even after every child check has passed.
      return new ProductSceneProductPackageDetailGoldBinding((ConstraintLayout) rootView,
          btnAddShoppingCart, btnAllowAppointmentCity, btnAppointment, btnLightCity,
          btnStoreAppointment, clContainer, clNormalBottom, clPackageBlock, clTopBlock,
          contentTabLayout, divider1, divider2, divider21, etSelected, flBottom, flNormalBtn,
          flSelectedBlock, insetTop, ivPackage, ivSelected, ivShoppingCart, llEmptyStoreCity,
          pbIndicator, rvPackageProduct, binding_serviceStandardGold, binding_toolbar,
          tvPackageLabel, tvPackageMoney, tvPackageName, tvProductOriginalPrice, tvProductPrice,
          tvProductPriceStart, tvSelectedLabel, tvShoppingCartCount, vpBanner, vpProductContent);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in the
    // form package:id/entry, so the message names the id, for example one ending in id/clTopBlock,
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

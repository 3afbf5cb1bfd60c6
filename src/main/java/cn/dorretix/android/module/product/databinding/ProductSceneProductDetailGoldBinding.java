/*
 * Binds the product_scene_product_detail_gold layout to typed references. inflate builds the view
 * tree from that layout and hands its root to bind, which looks up every required child by id and
 * passes them all to the private constructor. The result holds one final reference per child view,
 * plus two nested bindings for included sub-layouts, so callers reach views through fields instead
 * of repeated id lookups. No state is shared beyond those references, which are fixed at
 * construction. bind fails fast: if any listed id is absent, it throws a NullPointerException
 * naming the first missing id rather than returning a partly filled object.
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

import cn.dorretix.android.base.ui.widget.LinePagerIndicator;
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout;
import cn.dorretix.android.module.product.R;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private;
 * every field is set once there and never reassigned.
 */
public final class ProductSceneProductDetailGoldBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View passed to bind, cast to
   * ConstraintLayout.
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
  public final FrameLayout clSelectedBlock;

  @NonNull
  public final CoordinatorLayout clTopBlock;

  @NonNull
  public final TabUnderIndicatorLayout contentTabLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final EditText etSelected;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flNormalBtn;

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
  public final RecyclerView rvPackage;

  /**
   * A nested binding rather than a View: bind finds the included container by id and binds its
   * children through ProductLayoutServiceStandardGoldBinding.bind.
   */
  @NonNull
  public final ProductLayoutServiceStandardGoldBinding serviceStandardGold;

  /**
   * Also a nested binding, built from the view with id toolbar by
   * ProductToolbarTransparentDarkTitleBinding.bind.
   */
  @NonNull
  public final ProductToolbarTransparentDarkTitleBinding toolbar;

  @NonNull
  public final TextView tvCOVID19Tip;

  @NonNull
  public final TextView tvPackageCount;

  @NonNull
  public final TextView tvPackageLabel;

  @NonNull
  public final TextView tvProductName;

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
   * Stores each argument as is and does no checks, because bind has already rejected every null
   * lookup before calling it.
   */
  private ProductSceneProductDetailGoldBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddShoppingCart, @NonNull Button btnAllowAppointmentCity,
      @NonNull Button btnAppointment, @NonNull Button btnLightCity,
      @NonNull Button btnStoreAppointment, @NonNull LinearLayout clContainer,
      @NonNull ConstraintLayout clNormalBottom, @NonNull LinearLayout clPackageBlock,
      @NonNull FrameLayout clSelectedBlock, @NonNull CoordinatorLayout clTopBlock,
      @NonNull TabUnderIndicatorLayout contentTabLayout, @NonNull View divider1,
      @NonNull View divider2, @NonNull EditText etSelected, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flNormalBtn, @NonNull View insetTop, @NonNull ImageView ivPackage,
      @NonNull ImageView ivSelected, @NonNull ImageView ivShoppingCart,
      @NonNull LinearLayout llEmptyStoreCity, @NonNull LinePagerIndicator pbIndicator,
      @NonNull RecyclerView rvPackage, @NonNull ProductLayoutServiceStandardGoldBinding serviceStandardGold,
      @NonNull ProductToolbarTransparentDarkTitleBinding toolbar, @NonNull TextView tvCOVID19Tip,
      @NonNull TextView tvPackageCount, @NonNull TextView tvPackageLabel,
      @NonNull TextView tvProductName, @NonNull TextView tvProductOriginalPrice,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceStart,
      @NonNull TextView tvSelectedLabel, @NonNull TextView tvShoppingCartCount,
      @NonNull ViewPager2 vpBanner, @NonNull ViewPager2 vpProductContent) {
    this.rootView = rootView;
    this.btnAddShoppingCart = btnAddShoppingCart;
    this.btnAllowAppointmentCity = btnAllowAppointmentCity;
    this.btnAppointment = btnAppointment;
    this.btnLightCity = btnLightCity;
    this.btnStoreAppointment = btnStoreAppointment;
    this.clContainer = clContainer;
    this.clNormalBottom = clNormalBottom;
    this.clPackageBlock = clPackageBlock;
    this.clSelectedBlock = clSelectedBlock;
    this.clTopBlock = clTopBlock;
    this.contentTabLayout = contentTabLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.etSelected = etSelected;
    this.flBottom = flBottom;
    this.flNormalBtn = flNormalBtn;
    this.insetTop = insetTop;
    this.ivPackage = ivPackage;
    this.ivSelected = ivSelected;
    this.ivShoppingCart = ivShoppingCart;
    this.llEmptyStoreCity = llEmptyStoreCity;
    this.pbIndicator = pbIndicator;
    this.rvPackage = rvPackage;
    this.serviceStandardGold = serviceStandardGold;
    this.toolbar = toolbar;
    this.tvCOVID19Tip = tvCOVID19Tip;
    this.tvPackageCount = tvPackageCount;
    this.tvPackageLabel = tvPackageLabel;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceStart = tvProductPriceStart;
    this.tvSelectedLabel = tvSelectedLabel;
    this.tvShoppingCartCount = tvShoppingCartCount;
    this.vpBanner = vpBanner;
    this.vpProductContent = vpProductContent;
  }

  /**
   * Returns the top-level ConstraintLayout that all the other fields sit beneath; callers attach
   * or display this view, not the individual fields.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false), so the root gets no layout params from a parent
   * and is not attached anywhere.
   */
  @NonNull
  public static ProductSceneProductDetailGoldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the view is added with
   * parent.addView after inflation.
   */
  @NonNull
  public static ProductSceneProductDetailGoldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when attaching. parent is passed only so LayoutInflater
    // can build layout params suited to it, and inflate then returns the layout's own root rather
    // than parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.product_scene_product_detail_gold, parent, false);
    // Attaching here instead of through LayoutInflater keeps root pointing at the inflated layout;
    // with attachToRoot true, LayoutInflater would return parent itself.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id missing from the inflated layout makes bind throw, so the layout file and
    // this class must list the same ids.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout holding every id below, not only one
   * made by inflate. The final cast throws ClassCastException if the root is another type.
   */
  @NonNull
  public static ProductSceneProductDetailGoldBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The labeled block is a single exit for all failures. A successful run returns from inside
    // it, so reaching the code after the block always means a lookup returned null.
    missingId: {
      // id is assigned before each lookup so that, at any break, it still holds the id that just
      // failed. With btnAddShoppingCart present and btnAllowAppointmentCity absent, the break at
      // the second check leaves id equal to R.id.btnAllowAppointmentCity.
      id = R.id.btnAddShoppingCart;
      // ViewBindings.findChildViewById searches the views below rootView, not rootView itself. The
      // result is typed by the assignment, so a view of a different class under this id fails with
      // ClassCastException rather than null.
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

      id = R.id.clSelectedBlock;
      FrameLayout clSelectedBlock = ViewBindings.findChildViewById(rootView, id);
      if (clSelectedBlock == null) {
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

      id = R.id.rvPackage;
      RecyclerView rvPackage = ViewBindings.findChildViewById(rootView, id);
      if (rvPackage == null) {
        break missingId;
      }

      id = R.id.serviceStandardGold;
      // Held as a plain View first; only after the null check is it handed to the nested binding's
      // own bind.
      View serviceStandardGold = ViewBindings.findChildViewById(rootView, id);
      if (serviceStandardGold == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside this included view and can throw its own
      // missing-view exception, which propagates out of this method unchanged.
      ProductLayoutServiceStandardGoldBinding binding_serviceStandardGold = ProductLayoutServiceStandardGoldBinding.bind(serviceStandardGold);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // As with serviceStandardGold, a missing child inside the toolbar layout raises an exception
      // from the nested bind, not through this method's label.
      ProductToolbarTransparentDarkTitleBinding binding_toolbar = ProductToolbarTransparentDarkTitleBinding.bind(toolbar);

      id = R.id.tvCOVID19Tip;
      TextView tvCOVID19Tip = ViewBindings.findChildViewById(rootView, id);
      if (tvCOVID19Tip == null) {
        break missingId;
      }

      id = R.id.tvPackageCount;
      TextView tvPackageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageCount == null) {
        break missingId;
      }

      id = R.id.tvPackageLabel;
      TextView tvPackageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPackageLabel == null) {
        break missingId;
      }

      id = R.id.tvProductName;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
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

      // Last check; control reaches the return below only when every lookup above has succeeded.
      id = R.id.vpProductContent;
      ViewPager2 vpProductContent = ViewBindings.findChildViewById(rootView, id);
      if (vpProductContent == null) {
        break missingId;
      }

      // For serviceStandardGold and toolbar, the nested bindings are passed rather than the raw
      // included views, matching the constructor's parameter types. Argument order must follow the
      // constructor exactly, since many adjacent parameters share a type and a swap would still
      // compile.
      return new ProductSceneProductDetailGoldBinding((ConstraintLayout) rootView,
          btnAddShoppingCart, btnAllowAppointmentCity, btnAppointment, btnLightCity,
          btnStoreAppointment, clContainer, clNormalBottom, clPackageBlock, clSelectedBlock,
          clTopBlock, contentTabLayout, divider1, divider2, etSelected, flBottom, flNormalBtn,
          insetTop, ivPackage, ivSelected, ivShoppingCart, llEmptyStoreCity, pbIndicator, rvPackage,
          binding_serviceStandardGold, binding_toolbar, tvCOVID19Tip, tvPackageCount, tvPackageLabel,
          tvProductName, tvProductOriginalPrice, tvProductPrice, tvProductPriceStart,
          tvSelectedLabel, tvShoppingCartCount, vpBanner, vpProductContent);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the view by name; only the first missing id is reported even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the blue-styled product detail layout, whose root is a ConstraintLayout, exposing its
 * buttons, containers, pagers, list, text views and two nested layout bindings as final fields.
 * The inflate overloads inflate the layout and hand the tree to bind, which can also be used on an
 * existing tree. bind resolves every required view by ID in a fixed order. It either returns a
 * binding with every field set or throws on the first absent ID, so callers never see a partly
 * filled binding. Instances carry no state beyond these view references.
 */
package cn.dorretix.android.module.product.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.product.R;

public final class ProductSceneProductDetailBlueBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object passed to bind, not a
   * looked-up child.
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

  /**
   * Typed LinearLayout here, although the plain product detail binding uses the same field name
   * for its ConstraintLayout root. Code shared between the two must not assume one type.
   */
  @NonNull
  public final LinearLayout clContainer;

  @NonNull
  public final ConstraintLayout clNormalBottom;

  @NonNull
  public final LinearLayout clPackageBlock;

  @NonNull
  public final ConstraintLayout clProductCard;

  @NonNull
  public final CoordinatorLayout clTopBlock;

  @NonNull
  public final TabMiddleIndicatorLayout contentTabLayout;

  /**
   * Declared as plain View, so any view class under this ID is accepted without a type mismatch.
   */
  @NonNull
  public final View driverPkg;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flNormalBtn;

  /**
   * Also plain View, so it accepts any view class under its ID.
   */
  @NonNull
  public final View insetTop;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivPackage;

  @NonNull
  public final ImageView ivShoppingCart;

  @NonNull
  public final LinearLayout llEmptyStoreCity;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * A LinePagerIndicator, the same widget class the buyer-show binding uses under the same ID
   * name.
   */
  @NonNull
  public final LinePagerIndicator pbIndicator;

  @NonNull
  public final RecyclerView rvPackage;

  /**
   * Nested binding for an included layout; bind builds it from the single view found under this
   * ID.
   */
  @NonNull
  public final ProductLayoutServiceStandardBlueBinding serviceStandardBlue;

  /**
   * Typed FrameLayout, so only that class or a subclass fits under this ID.
   */
  @NonNull
  public final FrameLayout svProductCard;

  /**
   * Also a nested binding rather than a view, so the toolbar's inner views are reached through it.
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
  public final TextView tvSelectShootProduct;

  @NonNull
  public final TextView tvSelectedTip;

  @NonNull
  public final TextView tvShoppingCartCount;

  @NonNull
  public final ViewPager2 vpBanner;

  @NonNull
  public final ViewPager2 vpProductContent;

  /**
   * Private, so bind is the only place that creates instances, and it does so only after every
   * lookup has succeeded. Each argument is therefore non-null when it arrives here.
   */
  private ProductSceneProductDetailBlueBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddShoppingCart, @NonNull Button btnAllowAppointmentCity,
      @NonNull Button btnAppointment, @NonNull Button btnLightCity,
      @NonNull Button btnStoreAppointment, @NonNull LinearLayout clContainer,
      @NonNull ConstraintLayout clNormalBottom, @NonNull LinearLayout clPackageBlock,
      @NonNull ConstraintLayout clProductCard, @NonNull CoordinatorLayout clTopBlock,
      @NonNull TabMiddleIndicatorLayout contentTabLayout, @NonNull View driverPkg,
      @NonNull FrameLayout flBottom, @NonNull FrameLayout flNormalBtn, @NonNull View insetTop,
      @NonNull ImageView ivCircle, @NonNull ImageView ivPackage, @NonNull ImageView ivShoppingCart,
      @NonNull LinearLayout llEmptyStoreCity, @NonNull LinearLayout llPrice,
      @NonNull LinePagerIndicator pbIndicator, @NonNull RecyclerView rvPackage,
      @NonNull ProductLayoutServiceStandardBlueBinding serviceStandardBlue,
      @NonNull FrameLayout svProductCard, @NonNull ProductToolbarTransparentDarkTitleBinding toolbar,
      @NonNull TextView tvCOVID19Tip, @NonNull TextView tvPackageCount,
      @NonNull TextView tvPackageLabel, @NonNull TextView tvProductName,
      @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice,
      @NonNull TextView tvSelectShootProduct, @NonNull TextView tvSelectedTip,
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
    this.clProductCard = clProductCard;
    this.clTopBlock = clTopBlock;
    this.contentTabLayout = contentTabLayout;
    this.driverPkg = driverPkg;
    this.flBottom = flBottom;
    this.flNormalBtn = flNormalBtn;
    this.insetTop = insetTop;
    this.ivCircle = ivCircle;
    this.ivPackage = ivPackage;
    this.ivShoppingCart = ivShoppingCart;
    this.llEmptyStoreCity = llEmptyStoreCity;
    this.llPrice = llPrice;
    this.pbIndicator = pbIndicator;
    this.rvPackage = rvPackage;
    this.serviceStandardBlue = serviceStandardBlue;
    this.svProductCard = svProductCard;
    this.toolbar = toolbar;
    this.tvCOVID19Tip = tvCOVID19Tip;
    this.tvPackageCount = tvPackageCount;
    this.tvPackageLabel = tvPackageLabel;
    this.tvProductName = tvProductName;
    this.tvProductOriginalPrice = tvProductOriginalPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvSelectShootProduct = tvSelectShootProduct;
    this.tvSelectedTip = tvSelectedTip;
    this.tvShoppingCartCount = tvShoppingCartCount;
    this.vpBanner = vpBanner;
    this.vpProductContent = vpProductContent;
  }

  /**
   * Returns the root that bind cast to ConstraintLayout. The covariant return spares callers a
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductSceneProductDetailBlueBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout_ attributes on the root element have no parent layout params to
    // become and are not applied on inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductSceneProductDetailBlueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent shape the root's layout params without
    // adding it, and the explicit addView then attaches it. When attachToParent is true, parent
    // must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.product_scene_product_detail_blue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductSceneProductDetailBlueBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break out of this labeled block carries the ID of
    // the first missing view to the error below. findChildViewById has a generic return type, so a
    // view found under an ID but of an unrelated class fails at the assignment with
    // ClassCastException instead of reaching the missing-view path.
    missingId: {
      id = R.id.btnAddShoppingCart;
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

      // clContainer is looked up as a descendant by ID here, not taken from the root as in the
      // plain product detail binding.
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

      id = R.id.clProductCard;
      ConstraintLayout clProductCard = ViewBindings.findChildViewById(rootView, id);
      if (clProductCard == null) {
        break missingId;
      }

      id = R.id.clTopBlock;
      CoordinatorLayout clTopBlock = ViewBindings.findChildViewById(rootView, id);
      if (clTopBlock == null) {
        break missingId;
      }

      id = R.id.contentTabLayout;
      TabMiddleIndicatorLayout contentTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentTabLayout == null) {
        break missingId;
      }

      // Because the type is plain View, only absence can fail this step.
      id = R.id.driverPkg;
      View driverPkg = ViewBindings.findChildViewById(rootView, id);
      if (driverPkg == null) {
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

      id = R.id.ivCircle;
      ImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.ivPackage;
      ImageView ivPackage = ViewBindings.findChildViewById(rootView, id);
      if (ivPackage == null) {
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

      id = R.id.llPrice;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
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

      // The included layout is found as a single view under this ID. The nested binding's bind
      // then resolves that layout's own children from it.
      id = R.id.serviceStandardBlue;
      View serviceStandardBlue = ViewBindings.findChildViewById(rootView, id);
      if (serviceStandardBlue == null) {
        break missingId;
      }
      // Runs right after the view is found and before the later lookups. It therefore still runs
      // when a later ID such as toolbar or vpBanner is missing and the whole bind throws.
      ProductLayoutServiceStandardBlueBinding binding_serviceStandardBlue = ProductLayoutServiceStandardBlueBinding.bind(serviceStandardBlue);

      id = R.id.svProductCard;
      FrameLayout svProductCard = ViewBindings.findChildViewById(rootView, id);
      if (svProductCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Second nested binding. Like the first, it is built mid-sequence and is discarded along
      // with everything else if any later lookup fails.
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

      id = R.id.tvSelectShootProduct;
      TextView tvSelectShootProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectShootProduct == null) {
        break missingId;
      }

      id = R.id.tvSelectedTip;
      TextView tvSelectedTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedTip == null) {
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

      // Last lookup; reaching the return below means all 36 views were found.
      id = R.id.vpProductContent;
      ViewPager2 vpProductContent = ViewBindings.findChildViewById(rootView, id);
      if (vpProductContent == null) {
        break missingId;
      }

      // The root is cast only now, after every lookup. A root of the wrong class throws
      // ClassCastException instead of the missing-view error, even when all IDs are present.
      return new ProductSceneProductDetailBlueBinding((ConstraintLayout) rootView,
          btnAddShoppingCart, btnAllowAppointmentCity, btnAppointment, btnLightCity,
          btnStoreAppointment, clContainer, clNormalBottom, clPackageBlock, clProductCard,
          clTopBlock, contentTabLayout, driverPkg, flBottom, flNormalBtn, insetTop, ivCircle,
          ivPackage, ivShoppingCart, llEmptyStoreCity, llPrice, pbIndicator, rvPackage,
          binding_serviceStandardBlue, svProductCard, binding_toolbar, tvCOVID19Tip, tvPackageCount,
          tvPackageLabel, tvProductName, tvProductOriginalPrice, tvProductPrice, tvSelectShootProduct,
          tvSelectedTip, tvShoppingCartCount, vpBanner, vpProductContent);
    }
    // Example: if clPackageBlock is absent, the break happens right after its lookup with id equal
    // to R.id.clPackageBlock, and nothing later is looked up. The message then ends with a
    // resource name of the form package:id/clPackageBlock. The failure surfaces as a
    // NullPointerException, so callers handling it should expect that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

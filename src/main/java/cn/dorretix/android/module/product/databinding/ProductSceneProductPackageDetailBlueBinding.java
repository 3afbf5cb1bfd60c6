/*
 * Wraps the package-detail layout in one object that holds a typed reference to each of its
 * required child views. The two inflate methods inflate
 * R.layout.product_scene_product_package_detail_blue, optionally add the result to a parent, and
 * pass it to bind. bind looks up every required id in a fixed sequence and wraps the two included
 * layouts in their own binding objects. It builds an instance only when all lookups succeed; on
 * the first missing view it throws with that view's resource name, so callers never get a partly
 * filled object. After construction all fields are final and shared by whoever holds the binding.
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
import cn.dorretix.android.base.ui.widget.TabMiddleIndicatorLayout;
import cn.dorretix.android.module.product.R;

/**
 * Instances come only from bind, through the private constructor, so a caller holding one can use
 * every field without null checks.
 */
public final class ProductSceneProductPackageDetailBlueBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Like each public field below, set once in the constructor from a lookup in bind that was
     * checked against null first.
     */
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
    public final ConstraintLayout clProductCard;

    @NonNull
    public final CoordinatorLayout clTopBlock;

    @NonNull
    public final TabMiddleIndicatorLayout contentTabLayout;

    @NonNull
    public final EditText etSelectedPackageName;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final FrameLayout flChoosePackage;

    @NonNull
    public final FrameLayout flNormalBtn;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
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

    @NonNull
    public final LinePagerIndicator pbIndicator;

    @NonNull
    public final RecyclerView rvPackageProduct;

    /**
     * Holds a nested binding, not a view: bind looks up the included layout's root under the id
     * serviceStandardBlue and wraps it. Reach the included layout's children through this object.
     */
    @NonNull
    public final ProductLayoutServiceStandardBlueBinding serviceStandardBlue;

    /**
     * Also a nested binding, built from the view found under R.id.toolbar by the shared base
     * toolbar binding's own bind method.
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
    public final TextView tvShoppingCartCount;

    @NonNull
    public final ViewPager2 vpBanner;

    @NonNull
    public final ViewPager2 vpProductContent;

    /**
     * Does plain assignment with no checks, relying on bind to pass only non-null views. The
     * parameter order mirrors the field order, and the call in bind must keep the same order,
     * because several neighbouring parameters share a type and a swap would still compile.
     */
    private ProductSceneProductPackageDetailBlueBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnAddShoppingCart, @NonNull Button btnAllowAppointmentCity,
            @NonNull Button btnAppointment, @NonNull Button btnLightCity,
            @NonNull Button btnStoreAppointment, @NonNull LinearLayout clContainer,
            @NonNull ConstraintLayout clNormalBottom, @NonNull LinearLayout clPackageBlock,
            @NonNull ConstraintLayout clProductCard, @NonNull CoordinatorLayout clTopBlock,
            @NonNull TabMiddleIndicatorLayout contentTabLayout, @NonNull EditText etSelectedPackageName,
            @NonNull FrameLayout flBottom, @NonNull FrameLayout flChoosePackage,
            @NonNull FrameLayout flNormalBtn, @NonNull View insetTop, @NonNull ImageView ivCircle,
            @NonNull ImageView ivPackage, @NonNull ImageView ivShoppingCart,
            @NonNull LinearLayout llEmptyStoreCity, @NonNull LinearLayout llPrice,
            @NonNull LinePagerIndicator pbIndicator, @NonNull RecyclerView rvPackageProduct,
            @NonNull ProductLayoutServiceStandardBlueBinding serviceStandardBlue,
            @NonNull BaseToolbarTransparentDarkTitleBinding toolbar, @NonNull TextView tvPackageLabel,
            @NonNull TextView tvPackageMoney, @NonNull TextView tvPackageName,
            @NonNull TextView tvProductOriginalPrice, @NonNull TextView tvProductPrice,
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
        this.etSelectedPackageName = etSelectedPackageName;
        this.flBottom = flBottom;
        this.flChoosePackage = flChoosePackage;
        this.flNormalBtn = flNormalBtn;
        this.insetTop = insetTop;
        this.ivCircle = ivCircle;
        this.ivPackage = ivPackage;
        this.ivShoppingCart = ivShoppingCart;
        this.llEmptyStoreCity = llEmptyStoreCity;
        this.llPrice = llPrice;
        this.pbIndicator = pbIndicator;
        this.rvPackageProduct = rvPackageProduct;
        this.serviceStandardBlue = serviceStandardBlue;
        this.toolbar = toolbar;
        this.tvPackageLabel = tvPackageLabel;
        this.tvPackageMoney = tvPackageMoney;
        this.tvPackageName = tvPackageName;
        this.tvProductOriginalPrice = tvProductOriginalPrice;
        this.tvProductPrice = tvProductPrice;
        this.tvShoppingCartCount = tvShoppingCartCount;
        this.vpBanner = vpBanner;
        this.vpProductContent = vpProductContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that was handed to bind, so it is the view to set as
        // content or add to a container.
        return rootView;
    }

    @NonNull
    public static ProductSceneProductPackageDetailBlueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. With a null parent, LayoutInflater has no parent to build
        // layout params from, so the layout root's layout_ attributes are not applied until the
        // view is added somewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
     * then called directly; with attachToParent false, parent may be null.
     */
    @NonNull
    public static ProductSceneProductPackageDetailBlueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout params of the parent's type, but
        // attaching is left as false so this method controls the attach step itself.
        View root = inflater.inflate(R.layout.product_scene_product_package_detail_blue, parent, false);
        if (attachToParent) {
            // addView appends root as the parent's last child, using the layout params produced by
            // the inflate call above.
            parent.addView(root);
        }
        // Binding happens after any attach, so a missing view throws only after root is already in
        // the parent.
        return bind(root);
    }

    /**
     * rootView must be a ConstraintLayout whose descendants include every required id.
     * ViewBindings.findChildViewById searches the views below rootView, not rootView itself, and
     * returns null when an id is absent.
     */
    @NonNull
    public static ProductSceneProductPackageDetailBlueBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id still in "id".
        int id;
        // The labeled block has one normal exit, the return at its end. Every failed lookup breaks
        // out of the block instead, so reaching the code after the block always means a view was
        // missing. For example, if tvPackageLabel is absent, the break happens with id equal to
        // R.id.tvPackageLabel. The views after it in the sequence are never looked up, and the
        // message names only that one.
        missingId: {
            // The order of lookups decides only which id is reported when several views are
            // missing: the earliest one in this sequence wins.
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

            id = R.id.etSelectedPackageName;
            EditText etSelectedPackageName = ViewBindings.findChildViewById(rootView, id);
            if (etSelectedPackageName == null) {
                break missingId;
            }

            id = R.id.flBottom;
            FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
            if (flBottom == null) {
                break missingId;
            }

            id = R.id.flChoosePackage;
            FrameLayout flChoosePackage = ViewBindings.findChildViewById(rootView, id);
            if (flChoosePackage == null) {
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

            id = R.id.rvPackageProduct;
            RecyclerView rvPackageProduct = ViewBindings.findChildViewById(rootView, id);
            if (rvPackageProduct == null) {
                break missingId;
            }

            // For an included layout the id belongs to the include's root, so it is fetched as a
            // plain View and then handed to the nested binding.
            id = R.id.serviceStandardBlue;
            View serviceStandardBlue = ViewBindings.findChildViewById(rootView, id);
            if (serviceStandardBlue == null) {
                break missingId;
            }
            // Runs only after the null check. Anything this nested bind call throws propagates
            // straight out of this method and bypasses the missing-id message built below.
            ProductLayoutServiceStandardBlueBinding binding_serviceStandardBlue = ProductLayoutServiceStandardBlueBinding.bind(serviceStandardBlue);

            id = R.id.toolbar;
            View toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // Same pattern as serviceStandardBlue: the found view is wrapped, and the wrapper
            // rather than the raw view is stored in the toolbar field.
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

            // Last required lookup; once it passes, every local below is non-null and the instance
            // can be built.
            id = R.id.vpProductContent;
            ViewPager2 vpProductContent = ViewBindings.findChildViewById(rootView, id);
            if (vpProductContent == null) {
                break missingId;
            }

            // The cast of rootView happens here, after all lookups, so a non-ConstraintLayout root
            // that contains every id still fails, but with ClassCastException instead of the
            // missing-view error.
            return new ProductSceneProductPackageDetailBlueBinding((ConstraintLayout) rootView,
                    btnAddShoppingCart, btnAllowAppointmentCity, btnAppointment, btnLightCity,
                    btnStoreAppointment, clContainer, clNormalBottom, clPackageBlock, clProductCard,
                    clTopBlock, contentTabLayout, etSelectedPackageName, flBottom, flChoosePackage,
                    flNormalBtn, insetTop, ivCircle, ivPackage, ivShoppingCart, llEmptyStoreCity,
                    llPrice, pbIndicator, rvPackageProduct, binding_serviceStandardBlue, binding_toolbar,
                    tvPackageLabel, tvPackageMoney, tvPackageName, tvProductOriginalPrice,
                    tvProductPrice, tvShoppingCartCount, vpBanner, vpProductContent);
        }
        // Reached only through a break. getResourceName turns the int id into its
        // "package:type/entry" name for the message. It throws Resources.NotFoundException if the
        // id is unknown to rootView's resources.
        String missingId = rootView.getResources().getResourceName(id);
        // The error is raised here and no value is returned, so a layout that lacks a required
        // view fails at bind time, not later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Drives a package detail page: it reads the package id, store id and module from its arguments,
 * resolves a city, requests the package and hosts a gold or blue child scene that renders it, or a
 * none scene. The user's choices come from two dialogs, one for sub-packages and one for a product
 * per category. They are kept in parallel lists keyed by sub-package id, category id and a random
 * unique id per category slot. mapShopCartProds turns these lists into cart lines and calcPrice
 * prices them; the lines are then saved to the cart, checked against store occupancy, or written
 * as a direct-buy cart for which plans are requested. renderCartInfo rebuilds the same lists from
 * the cart contents once isGotPackageDetail is set. Click handlers run only for logged-in users,
 * most network work runs in asyncScope coroutines, and statistic events carry spm strings.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.processResp
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.MoshiUtils
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.api.body.SaveShopCartBody
import cn.dorretix.android.bu.cart.api.body.StoreBody
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.state.CartStore.Companion.saveCartInfo
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.product.api.body.ProductGroup
import cn.dorretix.android.bu.product.api.body.ProductGroupService
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.bu.product.state.ProductStore.Companion.getCityListOfProduct
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopState
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.store.state.ShopStore.Companion.getCityShops
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailBinding
import cn.dorretix.android.module.product.dialog.ChoosePackageProductSceneDialog
import cn.dorretix.android.module.product.dialog.ChoosePackageSceneDialog
import cn.dorretix.android.module.product.dialog.ProductDetailLightCityDialog
import cn.dorretix.android.module.product.dialog.ServiceDeliveryStandardDialog
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.module.product.model.SubPackageSkuVisible
import cn.dorretix.android.module.product.utils.ProductDetailImgDialogCask
import cn.dorretix.android.module.product.utils.UserShowPackageImgState
import cn.dorretix.android.module.product.utils.ext.toCartProd
import cn.dorretix.android.module.product.utils.ext.toProduct
import cn.dorretix.android.service.cart.dialog.CartSceneDialog
import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible
import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import com.bytedance.scene.ktx.replace
import com.squareup.moshi.Types
import java.time.LocalDate
import java.util.UUID
import kotlin.math.max
import kotlinx.coroutines.launch

/**
 * Host scene for one package. The fields below hold the state that the selection dialogs, the cart
 * rebuild and the buy flow all read and write.
 */
class PackageDetailScene : BaseScene() {

    companion object {
        /**
         * The same text is written as a literal in handlerView when the child scene is looked up,
         * so changing it here does not change that lookup.
         */
        const val SCENE_TAG = "ProductPackageDetailSceneTag"
        /**
         * The cur_spm values sent in the tracking methods are literals with the same text as these
         * public constants.
         */
        const val CUR_SPM_PAGER = "1001.1012.0.0"
        const val CUR_SPM_TO_SELECT_PACKAGE = "1001.1012.1201_loc1.1"
        const val CUR_SPM_SHOPPING_CART = "1001.1012.1203_loc2.1"
        const val CUR_SPM_ADD_TO_CART = "1001.1012.1203_loc2.2"
        const val CUR_SPM_APPOINTMENT = "1001.1012.1203_loc2.3"
        private const val SPM_B = "1012" // 页面B表示套餐页面
        private const val SPM_C_LOC1 = "1201_loc1" // 套餐页面一级标签入口区域
        private const val SPM_C_LOC2 = "1203_loc2" // 套餐页面底部购物车入口区域
        private const val SPM_B_DIALOG = "1010" // 弹窗页面B表示套餐弹窗
        private const val SPM_C_DIALOG = "1010" // 套餐弹窗页一级页面
        // 弹窗页面sku框spm
        const val CUR_SKU_DIALOG = "1001.1010.1010.1"
    }

    /**
     * Gives the Context used when the city-light dialog is built.
     */
    private val binding by viewBind(ProductSceneProductDetailBinding::inflate)
    /**
     * Taken from the "from_source" argument and reported by trackDetailData only when present.
     */
    private var fromSource: String? = null
    /**
     * Set in onViewCreated before any other method can use it; reading it earlier throws because
     * it is lateinit.
     */
    lateinit var module: ProductModule
    /**
     * Must be positive; onViewCreated throws otherwise.
     */
    var packageId = 0L
    /**
     * Zero means no specific store. A positive value marks a store page: renderCartInfo does not
     * restore the selection from the cart, and the value is used directly as the store to check
     * occupancy against.
     */
    var storeId = 0L
    /**
     * Stays 0 until a city is known. It is set from the city store, from the city selector result
     * or from reRequest, and it is copied into cartDialog each time.
     */
    var cityId = 0L

    /**
     * renderCartInfo does nothing while this is false, so the cart is never read against a package
     * that has not been loaded.
     */
    var isGotPackageDetail = false

    override val isFullScreen = true

    /**
     * The child scenes are created lazily and reused, so switching between them in handlerView
     * always reuses the same instances.
     */
    private val blueScene: PackageDetailBlueScene by lazy { PackageDetailBlueScene() }
    private val goldScene: PackageDetailGoldScene by lazy { PackageDetailGoldScene() }
    private val noneScene: ProductNoneScene by lazy { ProductNoneScene() }
    /**
     * A fresh ProductStore for this scene. The shop, city and cart-category stores below are
     * shared singletons.
     */
    internal val productStore by StoreViewModel(this, ProductStore())

    //门店
    private val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    /**
     * Supplies the user-selected or located city in onViewCreated.
     */
    private val cityStore by StoreViewModel(this, CityStore.SINGLETON)

    internal val cartCategoryStore by StoreViewModel(this, CartCategoryStore.SINGLETON)

    /**
     * Created on first use with the shopping-cart spm. Its cityId has to be kept equal to this
     * scene's cityId, which is why every place that sets the city also sets it there.
     */
    private val cartDialog by lazy { CartSceneDialog.newInstance(this, CUR_SPM_SHOPPING_CART) }

    // 套餐下产品分类数据
    var isLastToSelectProductCategory = false
    /**
     * Number of this package's sub-packages found in the cart by renderCartInfo. add2Cart
     * subtracts it so that re-adding those same sub-packages is not counted twice against the cart
     * limit.
     */
    private var subPackageVisibleCount = 0 //可视个数
    //所有的品类信息
    var selectedPackageCategoryList = mutableListOf<SubPackageCategoryVisible>()
    //所有的人数信息
    private var selectedPackagePeopleNumList = mutableListOf<SubPackageProductPeopleNumVisible>()
    //所有的分组信息
    private var selectedPackageGroupList = mutableListOf<SubPackageProductGroupVisible>()
    //所有的宫格信息
    private var selectedPackageGongGeList = mutableListOf<SubPackageProductGongGeVisible>()
    //所有零售品的sku信息
    private val selectedRetailSkuList = mutableListOf<SubPackageSkuVisible>()
    //加入购物车的商品, 大商品，包含大商品信息，人数，宫格数等
    private val shopCartProds = mutableListOf<CartProduct>()
    //加入购物车的零售品, 小商品，包含小商品信息。
    private val shopCartRetailSkus = mutableListOf<CartRetailSku>()
    /**
     * Public state for the detail pop-up image; nothing in this class reads it.
     */
    var showDialogImgUrl = ""
    /**
     * Sent as pre_spm with the product-select event when every category slot has a product.
     */
    var spmClickToAppointment = ""
    /**
     * Null until the package is loaded. handlerView dereferences it with !!, so handlerView must
     * only run after it is set.
     */
    var productPackage: ProductPackage? = null

    /**
     * True when no shop in the current city's list has a store-type serial equal to this module's
     * mapping, including when the list is empty. For example, with only blue-type shops loaded, a
     * gold page gets true.
     */
    internal fun isEmptyStoreOfCity(): Boolean {
        return shopStore.state.cityShops.none {
            it.storeType?.serial == ProductModule.get(module)
        }
    }

    /**
     * Reads the arguments, starts the city and package loading, wires the cart dialog's item click
     * and sends the page-start event.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fromSource = arguments?.getString("from_source")
        // Bundle.getLong returns 0 for a missing key, so a missing package id fails the check
        // below the same way as an explicit 0.
        packageId = arguments?.getLong("package_id") ?: 0L
        storeId = arguments?.getLong("store_id") ?: 0L
        val moduleArg = (arguments?.getString("module") ?: "")
        // Fails fast: without a package id or a module name the page cannot request anything.
        if (packageId <= 0 || moduleArg.isEmpty()) throw IllegalArgumentException("You Must pass arguments to ProductPackageDetailScene.")
        // A module string that ProductModule.get does not recognise falls back to HIMO_BLUE, so
        // unknown modules render as blue.
        module = ProductModule.get(moduleArg) ?: ProductModule.HIMO_BLUE

        // 加载当前选中的城市
        asyncScope.launch {
            // A city the user picked takes priority over the located one; if both are absent,
            // cityId stays 0.
            val locatedCity = cityStore.state.userSelectedCity ?: cityStore.state.userLocatedCity
            cityId = locatedCity?.cityId ?: 0L
            // With a known city the package is requested right away. Without one, the flow goes
            // through the list of cities that can shoot this package, and the city selector
            // supplies cityId later.
            if (cityId > 0L) {
                cartDialog.cityId = cityId
                request()
            } else {
                checkHasCityCanShoot(packageId)
            }
        }
        // Cart lines with a positive sub-package id belong to a package and go to the package
        // entry; all others go to the category entry. Each runs in its own coroutine.
        cartDialog.onProdItemClick = {
            if (it.subPackageId > 0L) {
                asyncScope.launch {
                    addPackageCartEntry(it)
                }
            } else {
                asyncScope.launch {
                    addCategoryCartEntry(it)
                }
            }
        }
        // A pre_spm passed by the caller replaces the inherited value before the page-start event
        // reads it.
        arguments?.getString("arg_pre_spm")?.let {
            preSpm = it
        }
        trackSpmPage()
    }

    /**
     * Shows the cart count on whichever child scene matches the module. Logged-out users always
     * see 0, whatever the cart state holds.
     */
    internal fun renderShoppingCartBadge() {
        var count = CartStore.SINGLETON.state.cartInfo.count()
        if (!UserCask.isLogin) count = 0
        if (module == ProductModule.HIMO_GOLD) {
            goldScene.renderShoppingCartBadge(count)
        } else {
            blueScene.renderShoppingCartBadge(count)
        }
    }

    /**
     * Loaded once the package is shown: the selection taken from the cart, the badge and the
     * detail pop-up image.
     */
    internal suspend fun loadAsyncDetails() {
        // The cart-based selection and badge are drawn before the pop-up image request starts.
        onCartChanged()
        requestDialogImg()
    }

    /**
     * The cart changed: the selection taken from the cart and the badge are drawn again.
     */
    internal fun onCartChanged() {
        // renderCartInfo returns at once until the package detail is in, but the badge is drawn
        // either way.
        renderCartInfo()
        renderShoppingCartBadge()
    }

    /**
     * Rebuilds the selected package lists from the cart contents and pushes them
     * to the gold or blue scene.
     */
    internal fun renderCartInfo() {
        // Without the package detail there are no sub-packages to match cart lines against.
        if (!isGotPackageDetail) {
            return
        }

        // Store pages skip the restore. They keep whatever the user picks on the page.
        if (storeId <= 0) {
            val cartInfo = CartStore.SINGLETON.state.cartInfo
            // An empty cart takes the else branch, which resets the child scene's package area to
            // nothing selected.
            if (!cartInfo.isEmpty()) {
                if (module == ProductModule.HIMO_GOLD) {
                    // Gold path: only gold cart lines that belong to this package and carry a
                    // positive sub-package id are used. For example, lines for package 9 with
                    // sub-packages 0 and 4 keep only the one with 4.
                    val cartProductList = cartInfo.gold?.products?.filter {
                        it.shopCart?.packageId == packageId
                    }?.filter {
                        (it.shopCart?.subPackageId ?: 0) > 0
                    }

                    // May hold duplicates and nulls. It is only used for membership tests, so
                    // neither affects the result.
                    val subPkgIds =
                        cartProductList?.map { it.shopCart?.subPackageId }

                    // Keeps the package's own sub-package order, not the cart order. With no
                    // loaded package the result is empty and nothing is restored.
                    val subPackages = productPackage?.subPackages?.filter {
                        subPkgIds?.contains(it.productSubPackageId) == true
                    } ?: emptyList()
                    // Later subtracted in add2Cart when the cart limit is checked.
                    subPackageVisibleCount = subPackages.size
                    selectedPackageCategoryList.clear()
                    // One slot per category of each restored sub-package. Each slot gets a fresh
                    // unique id (a UUID string without its first six characters), so slots from an
                    // earlier render never match these.
                    subPackages.forEach { psp ->
                        psp.categoryInfo.forEach { category ->
                            selectedPackageCategoryList.add(
                                SubPackageCategoryVisible(
                                    psp.productPackageId,
                                    psp.productSubPackageId,
                                    psp,
                                    category.categoryId,
                                    UUID.randomUUID().toString().substring(6),
                                    category,
                                    null,
                                )
                            )
                        }
                    }
                    // Each grid number in a cart line becomes its own entry holding a one-element
                    // list. The slot's unique id is looked up from the slots just built, which
                    // ties the entry to the first slot with the same sub-package and category.
                    cartProductList?.forEach { cartProduct ->
                        cartProduct.shopCart?.jxjyNum?.forEach {
                            // The grid name is left empty because the cart line does not carry it.
                            selectedPackageGongGeList.add(
                                SubPackageProductGongGeVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    arrayListOf(it.toInt()),
                                    "",
                                )
                            )
                        }
                    }

                    // A cart line with a per-config counter gives one people-number entry per
                    // config id. A line without one gives a single entry with config id 0 and the
                    // line's people number, or 1 when that is absent.
                    cartProductList?.forEach { cartProduct ->
                        val counter = cartProduct.shopCart?.counter
                        if (counter?.isNotEmpty() == true) {
                            counter.forEach { entry ->
                                selectedPackagePeopleNumList.add(
                                    SubPackageProductPeopleNumVisible(
                                        cartProduct.shopCart?.subPackageId ?: 0,
                                        cartProduct.categoryId,
                                        getSubPkgCategoryUniqueId(cartProduct),
                                        cartProduct.productId,
                                        entry.key,
                                        entry.value
                                    )
                                )
                            }
                        } else {
                            selectedPackagePeopleNumList.add(
                                SubPackageProductPeopleNumVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    0,
                                    cartProduct.shopCart?.peopleNum ?: 1,
                                )
                            )
                        }
                    }

                    // One group entry per cart line, holding the service ids of its services, or
                    // an empty list when there are none.
                    cartProductList?.forEach { cartProduct ->
                        selectedPackageGroupList.add(
                            SubPackageProductGroupVisible(
                                cartProduct.shopCart?.subPackageId ?: 0,
                                cartProduct.categoryId,
                                getSubPkgCategoryUniqueId(cartProduct),
                                cartProduct.productId,
                                cartProduct.shopCart?.services?.map { it.serviceId } ?: emptyList(),
                            )
                        )
                    }

                    // The flat list goes to the child scene for display. selectedRetailSkuList
                    // keeps the same skus grouped by sub-package so that mapShopCartProds can
                    // build cart retail lines with their sub-package id.
                    val selectedRetailSkuIdList: MutableList<ProductRetailSku> = mutableListOf()
                    selectedRetailSkuList.clear()
                    (subPackages ?: emptyList()).forEach {
                        if (it.retailProductInfo.isNotEmpty()) {
                            selectedRetailSkuIdList.addAll(it.retailProductInfo)

                            selectedRetailSkuList.add(
                                SubPackageSkuVisible(
                                    it.productSubPackageId,
                                    it.retailProductInfo
                                )
                            )
                        }
                    }

                    // The empty slots and the skus are drawn first; the products are attached
                    // below and drawn by updateSelectedProduct.
                    goldScene.changePackage(
                        selectedPackageCategoryList,
                        selectedRetailSkuIdList
                    )

                    // Fills the first slot with the same sub-package and category. Because remove
                    // and add move the filled slot to the end of the list, a second cart line for
                    // a duplicated category finds the other slot. For example, slots A and B both
                    // for sub-package 5 and category 2 become B, A' after the first line, so the
                    // next line fills B.
                    cartProductList?.forEach { cartProduct ->
                        val selectedPackage = selectedPackageCategoryList.firstOrNull {
                            it.subPackageId == cartProduct.shopCart?.subPackageId && cartProduct.categoryId == it.categoryId
                        }
                        if (selectedPackage != null) {
                            val newPackage = selectedPackage.copy(
                                categoryUniqueId = selectedPackage.categoryUniqueId,
                                product = cartProduct.toProduct()
                            )
                            selectedPackageCategoryList.remove(selectedPackage)
                            selectedPackageCategoryList.add(newPackage)
                        }
                    }

                    // Skipped when no slots exist, because nothing was restored.
                    if (selectedPackageCategoryList.isNotEmpty()) {
                        goldScene.updateSelectedProduct(
                            selectedPackageCategoryList,
                            selectedPackageGroupList,
                            selectedPackageGongGeList
                        )
                    }
                } else {
                    // Blue path: the same rebuild as the gold one, reading the blue cart module
                    // and drawing on the blue scene.
                    val cartProductList = cartInfo.blue?.products?.filter {
                        it.shopCart?.packageId == packageId
                    }?.filter {
                        (it.shopCart?.subPackageId ?: 0) > 0
                    }

                    val subPkgIds =
                        cartProductList?.map { it.shopCart?.subPackageId }

                    val subPackages = productPackage?.subPackages?.filter {
                        subPkgIds?.contains(it.productSubPackageId) == true
                    } ?: emptyList()
                    subPackageVisibleCount = subPackages.size
                    selectedPackageCategoryList.clear()
                    // One slot per category of each restored blue sub-package, each with a fresh
                    // unique id.
                    subPackages.forEach { psp ->
                        psp.categoryInfo.forEach { category ->
                            selectedPackageCategoryList.add(
                                SubPackageCategoryVisible(
                                    psp.productPackageId,
                                    psp.productSubPackageId,
                                    psp,
                                    category.categoryId,
                                    UUID.randomUUID().toString().substring(6),
                                    category,
                                    null,
                                )
                            )
                        }
                    }
                    // Each grid number of a blue cart line becomes its own one-element entry, tied
                    // to the first matching slot.
                    cartProductList?.forEach { cartProduct ->
                        cartProduct.shopCart?.jxjyNum?.forEach {
                            selectedPackageGongGeList.add(
                                SubPackageProductGongGeVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    arrayListOf(it.toInt()),
                                    "",
                                )
                            )
                        }
                    }

                    // Same split as the gold path, except that a line without a counter is stored
                    // with config id -1 instead of 0.
                    cartProductList?.forEach { cartProduct ->
                        val counter = cartProduct.shopCart?.counter
                        if (counter?.isNotEmpty() == true) {
                            counter.forEach { entry ->
                                selectedPackagePeopleNumList.add(
                                    SubPackageProductPeopleNumVisible(
                                        cartProduct.shopCart?.subPackageId ?: 0,
                                        cartProduct.categoryId,
                                        getSubPkgCategoryUniqueId(cartProduct),
                                        cartProduct.productId,
                                        entry.key,
                                        entry.value
                                    )
                                )
                            }
                        } else {
                            selectedPackagePeopleNumList.add(
                                SubPackageProductPeopleNumVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    -1,
                                    cartProduct.shopCart?.peopleNum ?: 1,
                                )
                            )
                        }
                    }

                    // One group entry per blue cart line, holding its service ids.
                    cartProductList?.forEach { cartProduct ->
                        selectedPackageGroupList.add(
                            SubPackageProductGroupVisible(
                                cartProduct.shopCart?.subPackageId ?: 0,
                                cartProduct.categoryId,
                                getSubPkgCategoryUniqueId(cartProduct),
                                cartProduct.productId,
                                cartProduct.shopCart?.services?.map { it.serviceId } ?: emptyList(),
                            )
                        )
                    }

                    // Flat skus for display, and skus per sub-package for building cart retail
                    // lines.
                    val selectedRetailSkuIdList: MutableList<ProductRetailSku> = mutableListOf()
                    selectedRetailSkuList.clear()
                    (subPackages ?: emptyList()).forEach {
                        if (it.retailProductInfo.isNotEmpty()) {
                            selectedRetailSkuIdList.addAll(it.retailProductInfo)

                            selectedRetailSkuList.add(
                                SubPackageSkuVisible(
                                    it.productSubPackageId,
                                    it.retailProductInfo
                                )
                            )
                        }
                    }

                    // Empty slots and skus are drawn on the blue scene before the products are
                    // attached.
                    blueScene.changePackage(
                        selectedPackageCategoryList,
                        selectedRetailSkuIdList
                    )

                    // Fills slots from the cart lines; remove and add move each filled slot to the
                    // end, as on the gold path.
                    cartProductList?.forEach { cartProduct ->
                        val selectedPackage = selectedPackageCategoryList.firstOrNull {
                            it.subPackageId == cartProduct.shopCart?.subPackageId && cartProduct.categoryId == it.categoryId
                        }
                        if (selectedPackage != null) {
                            val newPackage = selectedPackage.copy(
                                categoryUniqueId = selectedPackage.categoryUniqueId,
                                product = cartProduct.toProduct()
                            )
                            selectedPackageCategoryList.remove(selectedPackage)
                            selectedPackageCategoryList.add(newPackage)
                        }
                    }

                    // Draws the restored products, groups and grid choices on the blue scene.
                    if (selectedPackageCategoryList.isNotEmpty()) {
                        blueScene.updateSelectedProduct(
                            selectedPackageCategoryList,
                            selectedPackageGroupList,
                            selectedPackageGongGeList
                        )
                    }
                }

                // Builds cart lines from the restored selection so that calcPrice can show the
                // package price straight away.
                mapShopCartProds()
                calcPrice()

            } else {
                // Nothing in the cart, so the package area is reset on the active child scene.
                if (module == ProductModule.HIMO_GOLD) {
                    goldScene.changePackage(mutableListOf(), emptyList())
                } else {
                    blueScene.changePackage(mutableListOf(), emptyList())
                }
            }
        }
    }


    /**
     * 取已选套餐子项的唯一标识，未选中时生成一个随机标识
     */
    private fun getSubPkgCategoryUniqueId(cartProduct: CartProduct): String {
        // Matches on sub-package and categoryId; if two selected items share both, the first
        // one's unique id is used.
        return selectedPackageCategoryList.firstOrNull {
            // A random fallback id matches no slot, so entries stored under it are never found by
            // the triple-key filters in mapShopCartProds.
            it.subPackageId == cartProduct.shopCart?.subPackageId && it.categoryId == cartProduct.categoryId
        }?.categoryUniqueId ?: UUID.randomUUID().toString().substring(6)
    }

    // region UI 相关方法

    internal fun handlerView() {
        // Mounts and fills the child scene for the module. Calling it again replaces the child
        // only when the mounted scene is of the other type.
        when (module) {
            ProductModule.HIMO_GOLD -> {
                // First mount: nothing is registered under the tag yet.
                if (null == findSceneByTag<BaseScene>("ProductPackageDetailSceneTag")) {
                    add(R.id.clContainer, goldScene, "ProductPackageDetailSceneTag")
                } else {
                    // A child of the right type is left in place and only re-rendered below.
                    if (findSceneByTag<BaseScene>("ProductPackageDetailSceneTag") !is PackageDetailGoldScene) {
                        replace(
                            R.id.clContainer,
                            goldScene,
                            "ProductPackageDetailSceneTag"
                        )
                    }
                }
                // Requires productPackage to be loaded; the last argument tells the child that the
                // page is for a specific store.
                goldScene.renderPackage(
                    productPackage!!,
                    cityId,
                    isEmptyStoreOfCity(),
                    module.himoType,
                    storeId > 0
                )
                // 购物车点击
                goldScene.onShoppingCartBtnClick = {
                    checkLogin(OpenShoppingCartAction(this))
                }
                // 加入购物车点击
                goldScene.onAddShoppingCartBtnClick = {
                    checkLogin(AddToCartAction(this))
                }
                // 立即预约
                goldScene.onAppointmentBtnClick = {
                    checkLogin(AppointmentAction(this))
                }
                // 实体门店预约
                goldScene.onStoreAppointmentBtnClick = {
                    checkLogin(AppointmentAction(this))
                }
                // 选择套餐
                goldScene.onChoosePackageClick = {
                    checkLogin(SelectPackageAction(this))
                }
                // 选择套餐子项
                goldScene.onChoosePackageProductClick = {
                    checkLogin(SubPackageCategoryAction(this, it))
                }
                // 服务标准
                goldScene.onServiceStandardClick = { showServiceStandardDialog() }
                // 允许预约的城市
                goldScene.onAllowAppointmentCityClick = { checkHasCityCanShoot(packageId) }
                // 点亮城市
                goldScene.onLightCityClick = { onLightTheCity() }
            }

            else -> {
                // Blue and any other module share this branch, mounting the blue scene under the
                // same tag.
                if (null == findSceneByTag<BaseScene>("ProductPackageDetailSceneTag")) {
                    add(R.id.clContainer, blueScene, "ProductPackageDetailSceneTag")
                } else {
                    if (findSceneByTag<BaseScene>("ProductPackageDetailSceneTag") !is PackageDetailBlueScene) {
                        replace(
                            R.id.clContainer,
                            blueScene,
                            "ProductPackageDetailSceneTag"
                        )
                    }
                }
                // Same precondition as the gold branch: productPackage must already be non-null.
                blueScene.renderPackage(
                    productPackage!!,
                    cityId,
                    isEmptyStoreOfCity(),
                    module.himoType,
                    storeId > 0
                )
                // 购物车点击
                blueScene.onShoppingCartBtnClick = {
                    checkLogin(OpenShoppingCartAction(this))
                }
                // 加入购物车点击
                blueScene.onAddShoppingCartBtnClick = {
                    checkLogin(AddToCartAction(this))
                }
                // 立即预约
                blueScene.onAppointmentBtnClick = {
                    checkLogin(AppointmentAction(this))
                }
                // 实体门店预约
                blueScene.onStoreAppointmentBtnClick = {
                    checkLogin(AppointmentAction(this))
                }
                // 选择套餐
                blueScene.onChoosePackageClick = {
                    checkLogin(SelectPackageAction(this))
                }
                // 选择套餐子项
                blueScene.onChoosePackageProductClick = {
                    checkLogin(SubPackageCategoryAction(this, it))
                }
                // 服务标准
                blueScene.onServiceStandardClick = { showServiceStandardDialog() }
                // 允许预约的城市
                blueScene.onAllowAppointmentCityClick = { checkHasCityCanShoot(packageId) }
                // 点亮城市
                blueScene.onLightCityClick = { onLightTheCity() }
            }
        }
    }

    // endregion

    // region 登录相关方法

    private fun checkLogin(block: () -> Unit) {
        // The action object is the block to run. For a logged-out user it is not kept, and only
        // the login route is opened.
        if (UserCask.isLogin) {
            block()
        } else {
            route("mainto://app/login")
        }
    }

    /**
     * Each call starts a new package request in its own coroutine; earlier requests are not
     * cancelled here.
     */
    private fun request() {
        asyncScope.launch {
            requestPackage()
        }
    }

    /**
     * Uses its own tag, separate from the one handlerView uses for the gold and blue scenes, and
     * only replaces what is under that tag.
     */
    internal fun loadNoneScene() {
        if (null == findSceneByTag<BaseScene>("ProductDetailSceneTag")) {
            add(R.id.clContainer, noneScene, "ProductDetailSceneTag")
        } else {
            if (findSceneByTag<BaseScene>("ProductDetailSceneTag") !is ProductNoneScene) {
                replace(R.id.clContainer, noneScene, "ProductDetailSceneTag")
            }
        }
        // The none scene gets this scene and the package id so that it can render the package
        // title and act on it.
        noneScene.renderView(R.string.product_package_detail_title, this, packageId = packageId)
    }

    /**
     * A 0 city means no usable city was chosen, so the page closes. Any other id becomes the
     * current city and the package is requested again.
     */
    fun reRequest(cityId: Long) {
        if (cityId == 0L) {
            pop()
        } else {
            this.cityId = cityId
            request()
        }
    }
    // endregion

    // region 购物车相关

    /**
     * 打开购物车
     */
    internal fun openShoppingCart() = cartDialog.show()

    // endregion

    // region 服务标准方法

    /**
     * 是否今日已查看
     *
     * 如果查看了，不在弹窗
     */
    internal fun checkTodayShowImgDialog(): Boolean {
        // Only for logged-in users with a non-empty cache. The cached JSON list is parsed, and the
        // first entry for this user and package decides the answer. For example, an entry dated
        // today for user 7 and package 3 gives true on package 3; package 4 gives false. A parse
        // result of null also gives false.
        if (UserCask.isLogin) {
            val userInfo = ProductDetailImgDialogCask.packageDetailImgDialog
            if (userInfo.isNotEmpty()) {
                // The list type has to be built at runtime, because Moshi needs the element type
                // for a generic List.
                val listType = Types.newParameterizedType(
                    List::class.java, UserShowPackageImgState::class.java
                )
                val list = MoshiUtils.SINGLETON.adapter<List<UserShowPackageImgState>>(
                    listType
                ).fromJson(userInfo)
                return list?.filter {
                    it.userId == UserCask.user?.userId && it.packageId == packageId
                }?.firstOrNull()?.showDate == LocalDate.now()
            }
        }
        return false;
    }


    /**
     * 将弹窗的状态缓存起来
     */
    internal fun cacheTodayShowImgDialogState() {
        // Records that today's image was shown for this package. Nothing happens for a logged-out
        // user.
        if (UserCask.isLogin) {
            val userInfo = ProductDetailImgDialogCask.packageDetailImgDialog
            if (userInfo.isNotEmpty()) {
                val listType = Types.newParameterizedType(
                    MutableList::class.java, UserShowPackageImgState::class.java
                )
                val adapter = MoshiUtils.SINGLETON.adapter<MutableList<UserShowPackageImgState>>(
                    listType
                )
                // The cached list is parsed as mutable so that it can be edited in place before it
                // is written back.
                val origin = adapter.fromJson(userInfo)
                // Drops every entry of this user for any package, so at most one package per user
                // is remembered. For example, user 7 with an entry for package 3 who then caches
                // package 9 no longer counts as having seen package 3 today.
                origin?.removeIf { it.userId == (UserCask.user?.userId ?: 0L) }
                origin?.add(
                    UserShowPackageImgState(
                        UserCask.user?.userId ?: 0,
                        packageId,
                        LocalDate.now()
                    )
                )
                // Writes the edited list back as JSON. A null parse result serialises as JSON
                // null.
                ProductDetailImgDialogCask.packageDetailImgDialog = adapter.toJson(origin)
            } else {
                // No cache yet, so a one-entry list is written.
                val listType = Types.newParameterizedType(
                    MutableList::class.java, UserShowPackageImgState::class.java
                )
                val adapter = MoshiUtils.SINGLETON.adapter<MutableList<UserShowPackageImgState>>(
                    listType
                )
                ProductDetailImgDialogCask.packageDetailImgDialog = adapter.toJson(
                    mutableListOf(
                        UserShowPackageImgState(
                            UserCask.user?.userId ?: 0,
                            packageId,
                            LocalDate.now()
                        )
                    ),
                )
            }
        }
    }

    // endregion


    /**
     * 选择套餐
     */
    fun choosePackage(source: ProductSelectorSource) {

        // Opens the sub-package dialog with the sub-packages already chosen, taken once each from
        // the slot list.
        var dialog = ChoosePackageSceneDialog.newInstance(
            hostScene = this,
            cityId = cityId,
            module = module,
            source = source,
            isMulti = (productPackage?.isMulti ?: false),
            packageName = (productPackage?.name ?: ""),
            subPackages = (productPackage?.subPackages ?: emptyList()),
            defaultSelectedPackageList = selectedPackageCategoryList.distinctBy { it.subPackageId }.map { it.subPackage }
        )

        // Choosing sub-packages starts a new selection: the slot, group, grid and sku lists are
        // emptied before the new slots are built.
        dialog.onConfirmPackageClick = { chooseSubPkg ->

            selectedPackageCategoryList.clear()
            selectedPackageGroupList.clear() // 分组
            selectedPackageGongGeList.clear() // 匠阶
            selectedRetailSkuList.clear()
            if (chooseSubPkg.size > 0) {

                // New slots are collected here and sorted before they replace the old ones.
                val selectedNewPackageCategoryList = mutableListOf<SubPackageCategoryVisible>()
                val productSkuList = mutableListOf<ProductRetailSku>()

                // One slot per category of each chosen sub-package, each with a fresh unique id,
                // and no product yet.
                chooseSubPkg.forEach { p ->
                    p.categoryInfo.forEach { c ->
                        selectedNewPackageCategoryList.add(
                            SubPackageCategoryVisible(
                                p.productPackageId,
                                p.productSubPackageId,
                                p,
                                c.categoryId,
                                UUID.randomUUID().toString().substring(6),
                                c,
                                null
                            )
                        )
                    }

                    // Retail skus come with the sub-package as they are; they are not chosen
                    // separately.
                    if (p.retailProductInfo.isNotEmpty()) {
                        productSkuList.addAll(p.retailProductInfo)
                        selectedRetailSkuList.add(
                            SubPackageSkuVisible(
                                p.productSubPackageId,
                                p.retailProductInfo
                            )
                        )
                    }
                }

                // Sorting by sub-package and then category id sets the order in which the product
                // dialog visits the slots. For example, (sub 2, cat 5) comes before (sub 3, cat
                // 1).
                selectedPackageCategoryList.addAll(
                    selectedNewPackageCategoryList.sortedWith(
                        compareBy(
                            { it.subPackageId },
                            { it.category.categoryId })
                    )
                )

                // 对蓝卡 金卡 的套餐推荐区域  显示当前选择的信息显示
                if (module == ProductModule.HIMO_GOLD) {
                    // The chosen sub-packages and skus are drawn before any product is picked.
                    goldScene.changePackage(selectedPackageCategoryList, productSkuList)
                } else {
                    blueScene.changePackage(selectedPackageCategoryList, productSkuList)
                }

                // 先将套餐总价更新为0
                if (module == ProductModule.HIMO_GOLD) {
                    // The price stays at zero until every slot has a product and calcPrice runs.
                    goldScene.changePackageUpdateMoney(0.00f, 0.00f)
                } else {
                    blueScene.changePackageUpdateMoney(0.00f, 0.00f)
                }
            }

            isHasUnSelectProductCategory(source)
        }
        dialog.show()
    }

    /**
     * 选择产品
     */
    fun choosePackageProduct(
        nextProductCategory: SubPackageCategoryVisible,
        source: ProductSelectorSource
    ) {
        // Opens the product dialog for one slot. The flag that marks this as the last open slot is
        // set by the caller just before this call.
        var dialog = ChoosePackageProductSceneDialog.newInstance(
            hostScene = this,
            cityId = cityId,
            storeId = storeId,
            moduleOfFromStore = module,
            packageId = packageId,
            subPackageId = nextProductCategory.subPackageId,
            productCategory = nextProductCategory.category,
            isLastProductCategory = isLastToSelectProductCategory,
            source = source
        )

        // Stores the picks for this one slot and then moves on to the next open slot, or finishes
        // the selection.
        dialog.onNextStepClick = { productList, peopleNumList, selectedGroupList, selectedGongGeServiceList ->

            var curWaitSelectedSubPackages = selectedPackageCategoryList.find {
                it.subPackageId == nextProductCategory.subPackageId
                        && it.categoryId == nextProductCategory.category.categoryId
                        && it.categoryUniqueId == nextProductCategory.categoryUniqueId
            }
            curWaitSelectedSubPackages?.let {

                // Takes the first product of the list, so the dialog has to return at least one
                // product; an empty list throws.
                var config = it.copy(
                    categoryUniqueId = nextProductCategory.categoryUniqueId,
                    product = productList.first()
                )
                // Remove and add move the filled slot to the end of the list. The lookups that
                // follow are by key or sorted, so the position does not matter.
                selectedPackageCategoryList.remove(it)
                selectedPackageCategoryList.add(config)
            }

            // 产品人次
            selectedPackagePeopleNumList.removeAll { it.subPackageId == nextProductCategory.subPackageId && it.categoryId == nextProductCategory.category.categoryId && it.categoryUniqueId == nextProductCategory.categoryUniqueId }
            selectedPackagePeopleNumList.addAll(peopleNumList.map {
                // Old number entries for this slot are removed just above, so picking the slot
                // again replaces them instead of adding more.
                SubPackageProductPeopleNumVisible(
                    nextProductCategory.subPackageId,
                    nextProductCategory.category.categoryId,
                    nextProductCategory.categoryUniqueId,
                    it.productId,
                    it.configId,
                    it.num
                )
            })

            // 分组
            selectedPackageGroupList.removeAll { it.subPackageId == nextProductCategory.subPackageId && it.categoryId == nextProductCategory.category.categoryId && it.categoryUniqueId == nextProductCategory.categoryUniqueId }
            selectedPackageGroupList.addAll(selectedGroupList.map {
                // Group picks for this slot replace its previous ones, stored under the slot's
                // three keys and the product id.
                SubPackageProductGroupVisible(
                    nextProductCategory.subPackageId,
                    nextProductCategory.category.categoryId,
                    nextProductCategory.categoryUniqueId,
                    it.productId,
                    it.serviceIdList
                )
            })

            // 匠阶
            selectedPackageGongGeList.removeAll { it.subPackageId == nextProductCategory.subPackageId && it.categoryId == nextProductCategory.category.categoryId && it.categoryUniqueId == nextProductCategory.categoryUniqueId }
            selectedPackageGongGeList.addAll(selectedGongGeServiceList.map {
                // Grid picks for this slot replace its previous ones, carrying the grid numbers
                // and their name.
                SubPackageProductGongGeVisible(
                    nextProductCategory.subPackageId,
                    nextProductCategory.category.categoryId,
                    nextProductCategory.categoryUniqueId,
                    it.productId,
                    it.jxjyNumList,
                    it.jxjyName,
                )
            })

            if (selectedPackageCategoryList.isNotEmpty()) {

                // 对蓝卡 金卡 的套餐推荐区域  显示当前选择的信息显示
                if (module == ProductModule.HIMO_GOLD) {
                    // Draws the current picks on the gold scene before the next dialog opens.
                    goldScene.updateSelectedProduct(
                        selectedPackageCategoryList,
                        selectedPackageGroupList,
                        selectedPackageGongGeList
                    )
                } else {
                    // Draws the current picks on the blue scene before the next dialog opens.
                    blueScene.updateSelectedProduct(
                        selectedPackageCategoryList,
                        selectedPackageGroupList,
                        selectedPackageGongGeList
                    )
                }
            }

            isHasUnSelectProductCategory(source)
        }

        // The dialog only appears here; the callback above runs when the user confirms.
        dialog.show()
    }

    /**
     * 获取打包价格
     */
    private fun calcPrice() {

        // With no cart lines both values stay 0 and the shown price is reset to zero.
        var productTotalPrice = 0f
        var packageDiscount = 0f

        if (shopCartProds.isNotEmpty()) {

            val blueCartProducts = mutableListOf<CartProduct>()
            val goldCartProducts = mutableListOf<CartProduct>()
            val blueCartRetailSkus = mutableListOf<CartRetailSku>()
            val goldCartRetailSkus = mutableListOf<CartRetailSku>()

            // The chosen sub-packages, once each, go into both cart modules so that the package
            // rules can be derived from them.
            var theSelectedSubPackageList =
                selectedPackageCategoryList.distinctBy { it.subPackage }.map {
                    it.subPackage
                }

            // Only lines whose module string matches this page's module take part. The other
            // module's lists stay empty.
            if (module == ProductModule.HIMO_BLUE) {
                run {
                    // "blue" is the module string of a cart line; lines for another module are
                    // left out.
                    val hasModuleSkus = shopCartProds.filter { it.module == "blue" }
                    if (hasModuleSkus.isNotEmpty()) {
                        blueCartProducts.addAll(hasModuleSkus)
                    }
                }
                run {
                    val hasModuleSkus =
                        shopCartRetailSkus.filter { it.module == "blue" }
                    if (hasModuleSkus.isNotEmpty()) {
                        blueCartRetailSkus.addAll(hasModuleSkus)
                    }
                }

            } else if (module == ProductModule.HIMO_GOLD) {

                run {
                    // "gold" is the module string of a cart line; lines for another module are
                    // left out.
                    val hasModuleSkus = shopCartProds.filter { it.module == "gold" }
                    if (hasModuleSkus.isNotEmpty()) {
                        goldCartProducts.addAll(hasModuleSkus)
                    }
                }
                run {
                    val hasModuleSkus =
                        shopCartRetailSkus.filter { it.module == "gold" }
                    if (hasModuleSkus.isNotEmpty()) {
                        goldCartRetailSkus.addAll(hasModuleSkus)
                    }
                }
            }

            // Both modules carry the same sub-package list, and the package rules are read from
            // this cart.
            var cart = Cart(
                Cart.CartModule(
                    blueCartProducts,
                    blueCartRetailSkus,
                    theSelectedSubPackageList
                ),
                Cart.CartModule(
                    goldCartProducts,
                    goldCartRetailSkus,
                    theSelectedSubPackageList
                )
            )

            // Without any product line the calculation is skipped and both values stay 0.
            if (blueCartProducts.plus(goldCartProducts).isNotEmpty()) {
                // Only oriPrice and packageDiscount of the result are used; a null result counts
                // as 0 for both.
                var calcResult = Calculator.calcBestPrice(
                    null,
                    null,
                    blueCartProducts.plus(goldCartProducts),
                    blueCartRetailSkus.plus(goldCartRetailSkus),
                    "[]",
                    cart.packageRules(),
                    emptyList()
                )

                // 计算得到总价
                productTotalPrice = calcResult?.oriPrice ?: 0f
                // 计算得到优惠
                packageDiscount = calcResult?.packageDiscount ?: 0f
            }
        }

        // The display values are set even when nothing was calculated.
        changeRecommendPrice(productTotalPrice, packageDiscount)
    }

    /**
     * 改变推荐价格
     */
    private fun changeRecommendPrice(productTotalPrice: Float, packageDiscount: Float) {

        // Shows the price after the discount together with the discount. For example, an original
        // price of 300 and a discount of 50 are shown as 250 and 50.
        if (module == ProductModule.HIMO_GOLD) {
            goldScene.changePackageUpdateMoney(
                productTotalPrice - packageDiscount,
                packageDiscount
            )
        } else {
            blueScene.changePackageUpdateMoney(
                productTotalPrice - packageDiscount,
                packageDiscount
            )
        }
    }

    /**
     * 判断是否有未选择的商品
     */
    private fun isHasUnSelectProductCategory(source: ProductSelectorSource) {
        // Slots are visited in sub-package and then category order, so the first slot without a
        // product is the next one to fill.
        val sortList = selectedPackageCategoryList.sortedWith(compareBy({ it.subPackageId }, { it.categoryId }))
        val nextProductCategory = sortList.firstOrNull { selected -> selected.product == null }
        if (nextProductCategory == null) {//找不到下一个要去选择的大商品，说明全部选完了
            // The product-select event is sent before the cart lines are built.
            trackClickSkuDialogLastBtn()

            //选择完了生成要加入购物车或者单步商品。
            mapShopCartProds()

            calcPrice()

            // Choosing from the cart button saves to the cart. Every other source goes to the buy
            // path.
            if (source == ProductSelectorSource.SHOPPING_CART) {//加入购物车
                add2Cart()
            } else {//直接购买
                // Store pages check their own store. Other pages check the first shop in the city
                // list; with no shops the id is 0 and the occupancy check is skipped.
                val occupyStoreId = if (storeId > 0L) {
                    storeId
                } else {
                    val state: ShopState = ShopStore.SINGLETON.state
                    val mainFirstShop: Shop? = state.cityShops.firstOrNull()
                    mainFirstShop?.storeId ?: 0L
                }
                // The store must be able to take every selected product before the buy goes ahead.
                // Otherwise, with no store, the purchase goes on directly.
                if (occupyStoreId > 0L) {
                    //要先检查门店是否都能占用才行
                    checkStoreOccupy(occupyStoreId)
                } else {
                    directBuy()
                }
            }
        } else {
            // True only when the slot about to be opened is the only open one. For example, with 3
            // slots of which 2 are open the flag is false; with 1 open it is true.
            this.isLastToSelectProductCategory = selectedPackageCategoryList.count() { selected -> selected.product == null } == 1
            this.choosePackageProduct(nextProductCategory, source)
        }
    }

    /**
     * 生成加入购物车的商品和零售品
     */
    private fun mapShopCartProds(shopCartId: String? = "") {
        // The lines are rebuilt from scratch on every call, so earlier results never stay.
        shopCartProds.clear()
        shopCartRetailSkus.clear()

        //所有的套餐中选择出来的商品
        val sortList = this.selectedPackageCategoryList.sortedWith(
            compareBy({ it.subPackageId }, { it.categoryId })
        )

        //选择的商品构造成ShopInfo
        for (selectedCategory in sortList) {
            // Slots without a product yet produce no line.
            val selectedProduct = selectedCategory.product ?: continue

            // The default people number is at least 1. It is kept when no number was picked for
            // this slot and product.
            var selectedPeopleNum = max(1, selectedProduct.showDefaultNum)
            val selectedConfigIdToNum = mutableMapOf<Int, Int>()
            //当前商品选择的人数配置
            val selectedPeopleNumList = selectedPackagePeopleNumList.filter { selected ->
                selected.subPackageId == selectedCategory.subPackageId &&
                        selected.categoryId == selectedProduct.categoryId &&
                        selected.categoryUniqueId == selectedCategory.categoryUniqueId &&
                        selected.productId == selectedProduct.productId
            }
            // For example, picks (config 11, 2 people) and (config 12, 3 people) give the counter
            // {11: 2, 12: 3} and 5 people. Any third pick is ignored.
            if (selectedPeopleNumList.size > 1) {//多于一个时取前两个配置，人数相加
                selectedConfigIdToNum.clear()
                selectedConfigIdToNum[selectedPeopleNumList[0].configId] = selectedPeopleNumList[0].num
                selectedConfigIdToNum[selectedPeopleNumList[1].configId] = selectedPeopleNumList[1].num
                selectedPeopleNum = selectedPeopleNumList[0].num + selectedPeopleNumList[1].num
            } else if (selectedPeopleNumList.size == 1) {
                // A single pick sets the people number but leaves the counter empty.
                selectedPeopleNum = selectedPeopleNumList.firstOrNull()?.num ?: selectedProduct.miniPeopleNum
            }

            val selectedJxjyUnitList: MutableList<Int> = mutableListOf()
            // Only the first matching grid entry is used, and its numbers are copied.
            selectedPackageGongGeList.firstOrNull { selected ->
                selected.subPackageId == selectedCategory.subPackageId &&
                        selected.categoryId == selectedProduct.categoryId &&
                        selected.categoryUniqueId == selectedCategory.categoryUniqueId &&
                        selected.productId == selectedProduct.productId
            }?.jxjyNumList?.let {
                selectedJxjyUnitList.addAll(it)
            }

            // Each chosen service counts once with the slot's people number. No group entry means
            // no services.
            val selectService = selectedPackageGroupList
                .firstOrNull { selected ->
                    selected.subPackageId == selectedCategory.subPackageId &&
                            selected.categoryId == selectedProduct.categoryId &&
                            selected.categoryUniqueId == selectedCategory.categoryUniqueId &&
                            selected.productId == selectedProduct.productId
                }
                ?.serviceIdList
                ?.map { serviceId ->
                    ShopInfo.Service(1, selectedPeopleNum, serviceId)
                } ?: emptyList()
            // The people number is raised to the product's minimum. For example, 1 picked with a
            // minimum of 2 gives 2.
            val shopInfo = ShopInfo(
                shopCartId = if (!shopCartId.isNullOrEmpty()) {
                    shopCartId
                } else {
                    // Without a given id, each line gets a random one (a UUID string from its 13th
                    // character on), so every rebuild produces new ids.
                    UUID.randomUUID().toString().substring(12)
                },

                isEntity = selectedProduct.isEntity,
                jxjyNum = selectedJxjyUnitList,
                module = selectedProduct.module?.module ?: "",
                num = 1,
                peopleNum = max(selectedPeopleNum, selectedProduct.miniPeopleNum),
                productId = selectedProduct.productId,
                categoryId = selectedProduct.categoryId,
                services = selectService,

                packageId = selectedCategory.packageId,
                subPackageId = selectedCategory.subPackageId,

                counter = selectedConfigIdToNum,
            )
            // The category name of the slot goes along with the line.
            shopCartProds.add(selectedProduct.toCartProd(shopInfo, selectedCategory.category.name))
        }

        //所有的套餐中选择出来的零售品
        val sortSkuList = this.selectedRetailSkuList.sortedBy { it.subPackageId }

        //选择的零售品要构造成CartRetailSku
        for (sortSku in sortSkuList) {
            // One retail line per sku with quantity 1, tagged with the page module, this package
            // and the sku's sub-package.
            val addList = sortSku.subPackageSkuList.map { sku ->
                CartRetailSku(
                    retailShopCartId = UUID.randomUUID().toString().substring(12),
                    module = module.module,
                    num = 1,
                    skuId = sku.skuId,
                    skuName = sku.skuName,
                    skuImg = sku.skuImage,
                    packageId = packageId,
                    subPackageId = sortSku.subPackageId,
                    retailProductId = sku.retailProductId,
                    retailProductName = sku.retailProductName,
                    retailProductImage = sku.retailProductImage,
                    sellPrice = sku.sellPrice,
                    onlinePrice = sku.onlinePrice,
                    buyPrice = sku.buyPrice,
                )
            }
            // Lines keep the sub-package order of the sorted list.
            this.shopCartRetailSkus.addAll(addList)
        }
    }

    /**
     * Shows the service standard for the current city, as HTML text if there is any and as images
     * otherwise. It shows nothing when neither exists for the city.
     */
    private fun showServiceStandardDialog() {
        val dialog = ServiceDeliveryStandardDialog.newInstance(this, module)
        val sb = StringBuilder()
        val imgArray = mutableListOf<String>()
        // Only texts whose city list contains the current city are used. A bold title paragraph
        // comes before each text's HTML body.
        productPackage?.serviceExplanation?.serviceExplanationTexts?.forEach { text ->
            if (text.city.contains(cityId)) {
                if (text.title.isNotEmpty()) {
                    sb.append("<p style=\"font-size:16px; color:rgba(0, 0, 0, 1);font-weight: bold;\">${text.title}</p>")
                }
                if (text.info.isNotEmpty()) {
                    sb.append(text.info)
                }
            }
        }

        // The cancel and refund link and a spacer are appended only when some city text exists.
        if (sb.isNotEmpty()) {
            sb.append("<span style=\"font-size:16px; color: #32A842;font-weight: bold;border-bottom: 1px solid #32A842;\" onclick=\"alert('jump')\">取消和退款规则</span>")
            sb.append("<p style=\"height: 15px;\"></p>")
            // The dialog is shown and the click is tracked before the content is set.
            dialog.show(this)
            trackServiceClick()
            dialog.setContent(sb.toString())
        } else {
            // The image paths are prefixed with the package host to make full URLs.
            productPackage?.serviceExplanation?.serviceExplanationImgs?.forEach { img ->
                if (img.city.contains(cityId)) {
                    imgArray.add("${productPackage?.host}${img.img}")
                }
            }
            // Without texts or images for the city, the dialog is created but never shown and no
            // click is tracked.
            if (imgArray.isNotEmpty()) {
                dialog.show(this)
                trackServiceClick()
                dialog.setContent(imgList = imgArray)
            }
        }
    }



    // 检查该套餐城市是否能摄影，唤起城市列表
    private fun checkHasCityCanShoot(packageId: Long) {
        // The city list is requested in its own coroutine, so it can be triggered both from view
        // creation and from the city button.
        asyncScope.launch {
            // An empty list opens the no-city notice, otherwise the city selector.
            RespProcessor<List<Long>>()
                .onData { CheckCityCanShoot(this@PackageDetailScene).invoke(it) }
                .request { ProductStore.getCityListOfProduct(packageId = packageId) }
        }
    }

    // 打开可选择的城市列表
    internal fun openCitySelector(cities: List<Long>) {
        // The selector receives the candidate city ids as a long array.
        val bundle = bundleOf("city_list" to cities.toLongArray())
        val options = PushOptions.Builder()
            .setPushResultCallback(object : PushResultCallback {
                // A positive Long becomes the city, is copied into the cart dialog, and triggers
                // loading that city's shops. Any other result, a cancel included, closes this
                // page. For example, result 0 or null pops.
                override fun onResult(result: Any?) {
                    if (result is Long) {
                        if (result > 0) {
                            cityId = result
                            cartDialog.cityId = cityId
                            requestShopOfCity(cityId)
                        } else {
                            pop()
                        }
                    } else {
                        pop()
                    }
                }
            })
            .build()
        // The result of the pushed page comes back through the callback above.
        route("mainto://app/can_shoot_city", bundle, options)
    }

    // 根据摄影城市获取对应城市下门店
    private fun requestShopOfCity(cityId: Long) {
        // The shops are fetched before the package request starts, so the shop list is the new
        // city's when that request begins.
        asyncScope.launch {
            shopStore.action.getCityShops(cityId)
            request()
        }
    }

    // 点亮城市
    private fun onLightTheCity() {
        // The click is tracked before the dialog opens; the image depends on the module.
        trackLightCity()
        val dialog = ProductDetailLightCityDialog(binding.context)
        if (module == ProductModule.HIMO_GOLD) {
            dialog.setData(R.drawable.product_ic_city_light_gold)
        } else {
            dialog.setData(R.drawable.product_ic_city_light_blue)
        }
        dialog.show()
    }

    // 加入购物车
    private fun add2Cart() {
        // Current number of lines in the whole cart, used for the limit check.
        val cartCount = CartStore.SINGLETON.state.cartInfo.count()
        // 按子套餐 id 去重
        val idSet = hashSetOf<Long>()
        val cartList = arrayListOf<SubPackageCategoryVisible>()
        // Counts each chosen sub-package once, keeping the first slot seen for it.
        selectedPackageCategoryList.forEach {
            if (idSet.add(it.subPackageId)) {
                cartList.add(it)
            }
        }
        // For example, a cart holding 48 lines, 3 chosen sub-packages and 2 of them restored from
        // the cart gives 48 + 3 - 2 = 49, which is compared with MAX_CART_COUNT.
        if (cartCount + cartList.size - subPackageVisibleCount > CartStore.MAX_CART_COUNT) {
            // Over the limit, a one-button alert is shown and nothing is saved.
            Alert.Builder(sceneContext!!).apply {
                setContent(R.string.cart_alert_over_count)
                setSingleButton(true)
                setOnConfirmClick { it.dismiss() }
            }.create().show()
        } else {
            asyncScope.launch {
                // Only lines that carry a shop-cart record are sent.
                val shops = shopCartProds.filter { it.shopCart != null }.map { it.shopCart!! }
                // A loading view brackets the request. On any response the cart dialog is closed
                // before the response handler runs.
                RespProcessor<Boolean>()
                    .onStart { ShowAdd2CartLoading(this@PackageDetailScene).invoke() }
                    .onEnd { DismissAdd2CartModal(this@PackageDetailScene).invoke() }
                    .onResp {
                        cartDialog.dismiss()
                        HandleAdd2CartResponse(this@PackageDetailScene).invoke(it)
                    }
                    .request {
                        // The save body carries the current city, the product lines and the retail
                        // lines built by mapShopCartProds.
                        val body = SaveShopCartBody(cityId, shops, shopCartRetailSkus)
                        CartStore.saveCartInfo(CartStore.SINGLETON.action, body)
                    }
            }
        }
    }

    /**
     * Builds one product group per filled slot, ordered by sub-package, for the store given.
     */
    private fun checkStoreOccupy(occupyStoreId: Long) {
        // Items are ordered by sub-package, as the cart lines are.
        val reservationOccupyPointBody = ReservationOccupyPointBody(
            occupyStoreId,
            selectedPackageCategoryList
                .sortedBy { it.subPackageId }
                .flatMap { subPackage ->
                    val product = subPackage.product ?: return@flatMap emptyList()
                    // The people number follows the same rule as mapShopCartProds: the sum of the
                    // first two picks, or the single pick, or the default of at least 1.
                    var num = max(1, product.showDefaultNum)
                    val f = selectedPackagePeopleNumList.filter {
                        it.subPackageId == subPackage.subPackageId && it.categoryId == product.categoryId &&
                                it.categoryUniqueId == subPackage.categoryUniqueId && it.productId == product.productId
                    }
                    if (f.size > 1) {
                        num = f[0].num + f[1].num
                    } else if (f.size == 1) {
                        num = f.firstOrNull()?.num ?: product.miniPeopleNum
                    }

                    // The first group entry for the slot and product gives the services. Each one
                    // counts once with the same people number.
                    val groups = selectedPackageGroupList.find {
                        it.subPackageId == subPackage.subPackageId && it.categoryId == product.categoryId &&
                                it.categoryUniqueId == subPackage.categoryUniqueId && it.productId == product.productId
                    }

                    listOf(
                        ProductGroup(
                            productId = product.productId,
                            peopleNum = num,
                            num = 1,
                            isEntity = product.isEntity,
                            subPackageId = subPackage.subPackageId,
                            services = groups?.serviceIdList?.map {
                                ProductGroupService(
                                    serviceId = it,
                                    peopleNum = num,
                                    num = 1,
                                )
                            } ?: emptyList(),
                        )
                    )
                }
        )

        asyncScope.launch {
            // The result says whether the store can take the selection: buy directly, or show
            // the occupancy tips.
            RespProcessor<Boolean>()
                .onStart { ShowStoreOccupyLoading(this@PackageDetailScene).invoke() }
                .onEnd { DismissStoreOccupyModal(this@PackageDetailScene).invoke() }
                .onData { StoreOccupyResult(this@PackageDetailScene).invoke(it) }
                .request { ProductStore.checkProductOccupy(reservationOccupyPointBody) }
        }
    }

    /**
     * Tells the user that the store cannot take the booking. Confirming closes the alert and dials
     * the service phone number from resources.
     */
    internal fun showOccupyTipsDialog() {
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.base_tip)
            .setContent(R.string.base_dialog_occupy_content)
            .setCancelText(R.string.base_cancel)
            .setConfirmText(R.string.base_call_phone)
            .setOnCancelClick { it.dismiss() }
            .setOnConfirmClick {
                it.dismiss()
                sceneContext!!.call(sceneContext!!
                    .getString(R.string.base_service_phone)
                )
            }
            .create().show()
    }

    /**
     * Writes the current selection as the direct-buy cart and then asks for plans.
     */
    internal fun directBuy() {
        asyncScope.launch {
            // Lines are split by their module string. Both modules get the same unique sub-package
            // list.
            val blueProds = shopCartProds.filter { it.module == "blue" }
            val goldProds = shopCartProds.filter { it.module == "gold" }
            val blueReytailSkus = shopCartRetailSkus.filter { it.module == "blue" }
            val goldReytailSkus = shopCartRetailSkus.filter { it.module == "gold" }
            val subPackageUnique = selectedPackageCategoryList.distinctBy { it.subPackage }.map { it.subPackage }
            with(CartStore) {
                // This must finish before getPlans, because getPlans reads the direct-buy cart
                // back from the cart state.
                setDirectCartModule(
                    CartStore.SINGLETON.mutation,
                    Cart(
                        Cart.CartModule(
                            blueProds,
                            blueReytailSkus,
                            subPackageUnique
                        ),
                        Cart.CartModule(
                            goldProds,
                            goldReytailSkus,
                            subPackageUnique
                        )
                    )
                )
            }
            getPlans()
        }
    }

    /**
     * Drives the processor by hand instead of through request: the handlers are registered, then
     * onStart, the error or response and data handlers, and onEnd are invoked in that order around
     * a direct getCartPlan call.
     */
    private fun getPlans() {
        asyncScope.launch {
            val processor = RespProcessor<Plans>()
            processor.onStart { ShowPlansLoading(this@PackageDetailScene).invoke() }
            processor.onEnd { DelayedDismissPlansModal(this@PackageDetailScene).invoke() }
            processor.onData { onPlansLoaded(it) }

            // Started explicitly, since this processor is never given a request block.
            processor.onStart?.invoke()

            // The cart written by directBuy.
            val cart = CartStore.SINGLETON.state.directCartInfo
            val blueProducts = cart.blue?.products
                ?.filter { it.shopCart != null }
                ?.map { product ->
                    val shopCart = product.shopCart!!
                    // Each line becomes a product body. Every grid number is paired with the
                    // line's people number, and the services keep their own counts.
                    ProductBody(
                        shopCart.num,
                        shopCart.peopleNum,
                        shopCart.productId,
                        shopCart.packageId,
                        shopCart.subPackageId,
                        shopCart.categoryId,
                        shopCart.isEntity,
                        shopCart.jxjyNum.map { ProductBody.Jxjy(it, shopCart.peopleNum) },
                        shopCart.services.map { ProductBody.Service(it.num, it.peopleNum, it.serviceId) }
                    )
                } ?: emptyList()
            val goldProducts = cart.gold?.products
                ?.filter { it.shopCart != null }
                ?.map { product ->
                    val shopCart = product.shopCart!!
                    ProductBody(
                        shopCart.num,
                        shopCart.peopleNum,
                        shopCart.productId,
                        shopCart.packageId,
                        shopCart.subPackageId,
                        shopCart.categoryId,
                        shopCart.isEntity,
                        shopCart.jxjyNum.map { ProductBody.Jxjy(it, shopCart.peopleNum) },
                        shopCart.services.map { ProductBody.Service(it.num, it.peopleNum, it.serviceId) }
                    )
                } ?: emptyList()

            // Each store type gets its own list, sorted nearest first. With an unknown location
            // every distance is 0, and the stable sort keeps the city list order.
            val cityShops = ShopStore.SINGLETON.state.cityShops
            // Distance is 0 when the user's location is unknown
            val blueStores = cityShops.filter { it.storeType == StoreType.BLUE }
                .map { shop ->
                    val distance = CityStore.SINGLETON.state.userLocation?.let {
                        calcDistance(it, shop.latLang())
                    } ?: 0f
                    StoreBody(distance, shop.sort, shop.storeId)
                }
                .sortedBy { it.distance }
            val goldStores = cityShops.filter { it.storeType == StoreType.GOLD }
                .map { shop ->
                    val distance = CityStore.SINGLETON.state.userLocation?.let {
                        calcDistance(it, shop.latLang())
                    } ?: 0f
                    StoreBody(distance, shop.sort, shop.storeId)
                }
                .sortedBy { it.distance }
            if (CityStore.SINGLETON.state.userLocation == null) {
                cityShops.sortedBy { it.sort }
            }

            // The plan request carries the city, the products and the sorted stores of both
            // modules.
            val body = PlanBody(cityId, blueProducts, blueStores, goldProducts, goldStores)
            val response = CartStore.getCartPlan(CartStore.SINGLETON.action, body)
            if (response.success()) {
                // Store ids tagged "crowded" anywhere in the recommended plans are saved in the
                // shop store before onPlansLoaded runs.
                response.data()?.let { plans ->
                    // Stores tagged as crowded in any recommended combination
                    val busyStoreIds = plans.recommendPlans
                        .flatMap { it.recommendStores }
                        .flatMap { it.stores }
                        .filter { it.tags.contains("crowded") }
                        .map { it.storeId }
                    with(ShopStore) { ShopStore.SINGLETON.mutation.setBusyStoreIds(busyStoreIds) }
                }
            }

            // The error is parsed on every response. Only failures pass it to onError, and onEnd
            // runs in both cases.
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }


    /**
     * Sends the page-view event. Without a loaded package, both prices are 0.
     */
    internal fun trackDetailData() {
        // Both prices come from the sub-package with the lowest price
        val cheapest = productPackage?.subPackages?.minByOrNull { it.minPrice }
        val minPrice = cheapest?.minPrice ?: 0f
        val minOriginalPrice = cheapest?.minOriginalPrice ?: 0f
        // Null when no shop in the city list has this store id, which is always the case for
        // storeId 0.
        val store = ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == storeId }
        val city = CityStore.SINGLETON.state.selectedCity
        Statist.onEvent("productDetailPageView", mutableMapOf(
            "is_store" to (storeId > 0),
            "store_name" to store?.storeName,
            "store_id" to storeId,
            "store_city" to city?.cityId,
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "original_price" to minOriginalPrice,
            "present_price" to minPrice,
        ).apply {
            // The source key is added only when the page was opened with a from_source argument.
            fromSource?.let {
                this["former_page_souce"] = it
            }
        })
    }

    /**
     * Sent with the add-to-cart spm and the inherited pre_spm.
     */
    internal fun trackAddToCartClickData() {
        Statist.onEvent("addToCartClick", mapOf(
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to "1001.1012.1203_loc2.2",
            "pre_spm" to preSpm,
        ))
    }

    /**
     * One event per filled slot in sub-package order. The people number follows the same
     * first-two-picks rule as the cart lines.
     */
    fun trackAddToCartDetailData() {
        selectedPackageCategoryList.sortedBy { it.subPackageId }.forEach { visible ->
            val product = visible.product ?: return@forEach
            var num = max(1, product.showDefaultNum)
            val filter = selectedPackagePeopleNumList.filter { num ->
                num.subPackageId == visible.subPackageId
                    && num.categoryId == product.categoryId
                    && num.categoryUniqueId == visible.categoryUniqueId
            }
            if (filter.size > 1) {
                num = filter[0].num + filter[1].num
            } else if (filter.size == 1) {
                num = filter.firstOrNull()?.num ?: product.miniPeopleNum
            }
            // Collects the service ids of every group entry with this product id, across slots.
            val serviceIds =
                selectedPackageGroupList.filter { it.productId == product.productId }.flatMap { it
                    .serviceIdList }
            // The service ids are sent as a single string made from the list.
            Statist.onEvent("addToCartResultDetail", mapOf(
                "category_type" to "套餐",
                "category_id" to productPackage?.productPackageId,
                "category_name" to productPackage?.name,
                "second_category" to visible.subPackage.name,
                "third_category" to product.name,
                "brand_name" to getBrandNameOfChinese(),
                "people_num" to num,
                "shoppingcart_entrance" to "详情页",
                "sku_id" to product.productId,
                "service_ids" to serviceIds.toString()
            ))
        }
    }

    /**
     * Sends the product ids of the filled slots, the distinct sub-package ids and every chosen
     * service id. The service key is added only when some service was chosen.
     */
    private fun trackClickSkuDialogLastBtn() {
        val sku = selectedPackageCategoryList.mapNotNull { it.product?.productId?.toString() }
        val sp = selectedPackageCategoryList.map { it.subPackageId.toString() }.distinct()
        val ext = ArrayMap<String, Any>()
        ext["cur_spm"] = "1001.1010.1010.1"
        ext["pre_spm"] = spmClickToAppointment
        ext["sku_ids"] = sku
        ext["package_ids"] = sp

        val serviceIds = ArrayList<String>()
        selectedPackageGroupList.forEach {
            serviceIds.addAll(it.serviceIdList.map { it.toString() })
        }
        if(serviceIds.isNotEmpty()) {
            ext["service_ids"] = serviceIds
        }
        Statist.onEvent("product_select_detail", ext)
    }

    /**
     * Sent with the appointment spm.
     */
    internal fun trackAppointmentClickData() {
        Statist.onEvent("reservationClick", mapOf(
            "page_type" to "商详页",
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to "1001.1012.1203_loc2.3",
            "pre_spm" to preSpm,
        ))
    }

    /**
     * Uses the same event name as the appointment click but carries the select-package spm.
     */
    internal fun trackSelectPackage() {
        Statist.onEvent("reservationClick", mapOf(
            "page_type" to "商详页",
            "category_type" to "套餐",
            "category_id" to productPackage?.productPackageId,
            "category_name" to productPackage?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to "1001.1012.1201_loc1.1",
            "pre_spm" to preSpm,
        ))
    }

    /**
     * The city reported is the city store's default city, not this page's cityId.
     */
    private fun trackLightCity() {
        val brandName = if (module == ProductModule.HIMO_GOLD) "海马体大师" else "海马体"
        Statist.onEvent("light_city_detail", mapOf(
            "city_name" to CityStore.SINGLETON.state.defaultUsedCity.name,
            "category_id" to (productPackage?.productPackageId ?: 0L),
            "category_name" to (productPackage?.name ?: ""),
            "brand_name" to brandName,
        ))
    }

    /**
     * The package name and id are sent as the content of the cart click.
     */
    internal fun trackClickShoppingCart() {
        Statist.onEvent("cart_click", mapOf(
            "content_type" to productPackage?.name,
            "content_id" to productPackage?.productPackageId,
            "cur_spm" to "1001.1012.1203_loc2.1",
            "pre_spm" to preSpm,
        ))
    }

    /**
     * Gold pages get one brand name and all other modules the other.
     */
    private fun getBrandNameOfChinese(): String {
        return if (module == ProductModule.HIMO_GOLD) "海马体大师" else "海马体"
    }

    /**
     * Sent from onViewCreated after any pre_spm argument has been applied.
     */
    private fun trackSpmPage() {
        val pageArgs = arrayMapOf(
            "cur_spm" to "1001.1012.0.0",
            "pre_spm" to preSpm,
        )
        Statist.onEvent("page_start", pageArgs)
    }

    /**
     * Sent whenever the service standard dialog is actually shown.
     */
    private fun trackServiceClick() {
        Statist.onEvent("click", arrayMapOf(
            "page_name" to "产品详情",
            "text" to "展开",
        ))
    }

}

/*
 * Shows one product category's detail page and runs the flow from choosing a package to requesting
 * purchase plans. One child scene (blue, gold or none) sits in the clContainer slot under
 * SCENE_TAG. handlerView wires that child's button callbacks back into this scene. onViewCreated
 * reads the arguments and resolves a city. It then loads the city's shops and the category, or
 * first sends the user to a city picker when no city is known. Choosing a package fills the
 * selected* lists one category at a time through a chain of dialogs. mapShopCartProds then turns
 * those lists into cart products, and either checkStoreOccupy or directBuy follows, ending in
 * getPlans. cityId, storeId, module, productCategory and the selection lists are shared by most
 * methods, so the order of these calls matters.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.view.View
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.base.cask.ConfigCask
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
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
import cn.dorretix.android.bu.cart.api.body.StoreBody
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.api.body.ProductGroup
import cn.dorretix.android.bu.product.api.body.ProductGroupService
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.api.body.SubPackageBody
import cn.dorretix.android.bu.product.api.body.SubPackageByStoreBody
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.store.state.ShopStore.Companion.getCityShops
import cn.dorretix.android.bu.store.state.ShopStore.Companion.setBusyStoreIds
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailBinding
import cn.dorretix.android.module.product.dialog.ChoosePackageProductSceneDialog
import cn.dorretix.android.module.product.dialog.ProductDetailLightCityDialog
import cn.dorretix.android.module.product.dialog.ServiceDeliveryStandardDialog
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.module.product.model.SubPackageProductVisible
import cn.dorretix.android.module.product.model.SubPackageSkuVisible
import cn.dorretix.android.module.product.utils.ProductDetailImgDialogCask
import cn.dorretix.android.module.product.utils.UserShowProductImgState
import cn.dorretix.android.module.product.utils.ext.toCartProd
import cn.dorretix.android.service.cart.dialog.CartSceneDialog
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog
import cn.dorretix.android.service.share.dialog.ShareDialog
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.interfaces.PushOptions
import com.bytedance.scene.interfaces.PushResultCallback
import com.bytedance.scene.ktx.replace
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.util.UUID
import kotlin.math.max

/**
 * Child scenes report clicks through callbacks set in handlerView, and every request runs in
 * asyncScope coroutines.
 */
class ProductDetailScene : BaseScene() {

    /**
     * The view binding comes from the viewBind delegate; initView returns it so the base scene can
     * use it as the content.
     */
    internal val binding: ProductSceneProductDetailBinding by viewBind(ProductSceneProductDetailBinding::inflate)

    /**
     * Only productStore gets a fresh instance per page; the shop, city, cart and cart-category
     * stores wrap shared SINGLETONs, so state read from them is shared with other screens.
     */
    internal val productStore by StoreViewModel(this, ProductStore())
    internal val shopStore by StoreViewModel(this, ShopStore.SINGLETON)
    internal val cityStore by StoreViewModel(this, CityStore.SINGLETON)
    internal val cartStore by StoreViewModel(this, CartStore.SINGLETON)
    internal val cartCategoryStore by StoreViewModel(this, CartCategoryStore.SINGLETON)

    /**
     * Read from the "from_source" argument and only added to the page-view event when non-null.
     */
    internal var fromSource: String? = null
    /**
     * A value above 0 is a precondition of the page, checked in onViewCreated.
     */
    internal var categoryId = 0L
    /**
     * A value above 0 puts the page in store mode: recommend packages are fetched by store, cart
     * names are not rendered, and the occupancy check uses this store.
     */
    internal var storeId = 0L
    internal var cityId = 0L
    /**
     * Stays HIMO_BLUE when the "module" argument is missing or ProductModule.get does not
     * recognise it; every gold/blue branch below tests this field.
     */
    internal var module = ProductModule.HIMO_BLUE

    /**
     * handlerView and chooseProduct force-unwrap this with !!, so they may run only after the
     * category has been set; the tracking and share methods tolerate null.
     */
    internal var productCategory: ProductCategory? = null

    internal var showDialogImgUrl = ""

    /**
     * The three child scenes are created lazily. loadNoneScene and handlerView keep at most one of
     * them in clContainer at a time by looking it up under SCENE_TAG.
     */
    internal val blueScene by lazy { ProductDetailBlueScene() }
    internal val goldScene by lazy { ProductDetailGoldScene() }
    internal val noneScene by lazy { ProductNoneScene() }

    /**
     * activity!! means the first access must happen while the scene is attached; initView touches
     * sharer, which creates it when the view is built.
     */
    internal val sharer by lazy {
        Sharer(activity!!, this)
    }
    /**
     * The share dialog uses the same sharer that showShareDialog fills with mini-program and link
     * content before showing it.
     */
    internal val shareDialog by lazy { ShareDialog(this, sharer) }

    /**
     * The cart dialog is built with the shopping-cart spm. Its cityId is set separately in
     * onViewCreated and openCitySelector, so it follows the city those paths choose.
     */
    internal val cartDialog: CartSceneDialog by lazy {
        CartSceneDialog.newInstance(this, CUR_SPM_SHOPPING_CART)
    }

    /**
     * Until this is true, renderCartInfo and checkPetId return at once, so cart updates that
     * arrive before the category is known do not touch the child scenes.
     */
    internal var isGotCategoryDetail = false

    override val isFullScreen = true

    // 当前城市是否没有对应品牌的门店
    internal fun isEmptyStoreOfCity(): Boolean {
        // Compares each city shop's storeType serial with ProductModule.get(module) and is true
        // when none matches; an empty cityShops list also gives true, so this should run after the
        // shop list has loaded.
        return shopStore.state.cityShops.firstOrNull { it.storeType?.serial == ProductModule.get(module) } == null
    }

    /**
     * The success and failure handlers do nothing; registering them here also forces the lazy
     * sharer to be created while the activity is available.
     */
    override fun initView(): ProductSceneProductDetailBinding = binding.apply {
        sharer.onSuccess { }
            .onFail { _, _ -> }
    }

    /**
     * The city is resolved inside a coroutine, so request() and the city picker both start after
     * this method returns.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        fromSource = arguments?.getString("from_source")

        // Bundle.getLong returns 0 for a missing key, so a missing category_id reaches the check
        // below as 0.
        categoryId = arguments?.getLong("category_id") ?: 0L
        storeId = arguments?.getLong("store_id") ?: 0L
        val moduleValue = arguments?.getString("module") ?: ""

        // Opening the page without a positive category id throws, so callers such as
        // cartDialog.onProdItemClick must always pass one.
        if (categoryId <= 0) {
            throw IllegalArgumentException("You Must pass categoryId to ProductDetailScene.")
        }

        // ProductModule.get returns null for an empty or unknown string, which falls back to the
        // blue module.
        module = ProductModule.get(moduleValue) ?: ProductModule.HIMO_BLUE

        asyncScope.launch {
            // The user-selected city wins over the located city. When neither exists the id is 0,
            // the user is sent to the city picker, and nothing is requested until a city comes
            // back.
            cityId = cityStore.state.userSelectedCity?.cityId
                ?: cityStore.state.userLocatedCity?.cityId
                        ?: 0L
            if (cityId <= 0) {
                checkHasCityCanShoot(categoryId)
                return@launch
            }

            // The cart dialog needs the same city before request() renders anything that may open
            // it.
            cartDialog.cityId = cityId
            request()
        }

        cartDialog.onProdItemClick = {
            asyncScope.launch {
                // Pushes a new detail page for the tapped item's category with the current module
                // but no store_id, so the new page runs in city mode.
                push(
                    ProductDetailScene::class.java,
                    bundleOf("category_id" to it.categoryId, "module" to module.himoType)
                )
            }
        }

        asyncScope.launch {
            // Each cart-state emission re-renders the badge and cart names; collectLatest cancels
            // a render still running when a newer state arrives.
            cartStore.flow.collectLatest {
                renderCartInfo()
            }
        }

        // preSpm must be set before trackSpmPage, so that the page_start event carries the
        // previous page's spm.
        arguments?.getString("arg_pre_spm")?.let { preSpm = it }
        trackSpmPage()
    }

    internal fun request() {
        asyncScope.launch {
            // The shop list and the category load run as two sibling coroutines with no order
            // between them, so code that needs both cannot assume which finishes first.
            launch { ShopStore.SINGLETON.action.getCityShops(cityId) }
            launch { loadProductCategory() }
        }
    }

    /**
     * Chooses the endpoint by store mode. With storeId at 0 or below it queries by city and
     * module; otherwise it queries by store. Both send "photographyCategory" with a one-element
     * list holding categoryId.
     */
    internal fun requestRecommendPackage() {
        asyncScope.launch {
            // Only onData is registered, so start, end and error hooks on this processor trigger
            // nothing visible here.
            val processor = RespProcessor<List<ProductSubPackage>>()
            processor.onData { data -> RecommendPackageRenderer(this@ProductDetailScene)(data) }
            // The RespProcessor hooks are driven by hand in this order: onStart, parseError, then
            // onError, or onResp followed by onData, and finally onEnd; the same sequence repeats
            // in the other requests below.
            processor.onStart?.invoke()
            val response = if (storeId <= 0L) {
                ProductStore.getProductSubPackage(
                    SubPackageBody(
                        cityId,
                        module.himoType,
                        "photographyCategory",
                        arrayListOf(categoryId)
                    )
                )
            } else {
                ProductStore.getProductSubPackageByStore(
                    SubPackageByStoreBody(
                        storeId,
                        "photographyCategory",
                        arrayListOf(categoryId)
                    )
                )
            }
            processor.apiError = processor.parseError(response)
            if (!response.success()) {
                processor.onError?.invoke(processor.apiError)
            } else {
                processor.onResp?.invoke(response)
                // A successful response with null data skips rendering, so the recommend section
                // keeps whatever it showed before.
                response.data()?.let { processor.onData?.invoke(it) }
            }
            processor.onEnd?.invoke()
        }
    }

    /**
     * A cityId of 0 means no city was chosen, so the whole page is popped; any other id replaces
     * this.cityId and reloads shops and the category.
     */
    fun reRequest(cityId: Long) {
        if (cityId == 0L) {
            pop()
        } else {
            this.cityId = cityId
            request()
        }
    }

    internal fun loadNoneScene() {
        // Adds the empty-state scene when the slot is free and replaces whichever other child is
        // there; when it is already shown, nothing is swapped, but it is still re-rendered below.
        when (findSceneByTag<BaseScene>(SCENE_TAG)) {
            null -> {
                add(R.id.clContainer, noneScene, SCENE_TAG)
            }
            !is ProductNoneScene -> {
                replace(R.id.clContainer, noneScene, SCENE_TAG)
            }
        }
        noneScene.renderView(R.string.product_detail_title, this, categoryId)
    }

    /**
     * Set when a package is chosen and read by directBuy, which attaches it to both the blue and
     * gold cart modules.
     */
    internal var selectedSubPackage: ProductSubPackage? = null

    /**
     * Mounts the gold or blue child by module, renders the category into it, and points all of its
     * callbacks at this scene. Re-running it assigns the callbacks again rather than adding more.
     * productCategory must already be loaded, since it is force-unwrapped.
     */
    internal fun handlerView() {
        if (module == ProductModule.HIMO_GOLD) {
            when (findSceneByTag<BaseScene>(SCENE_TAG)) {
                null -> {
                    add(R.id.clContainer, goldScene, SCENE_TAG)
                }
                !is ProductDetailGoldScene -> {
                    replace(R.id.clContainer, goldScene, SCENE_TAG)
                }
            }
            // The last argument tells the child whether the page is in store mode (storeId above
            // 0).
            goldScene.renderCategory(
                productCategory!!,
                cityId,
                isEmptyStoreOfCity(),
                storeId > 0
            )
            // Cart, add-to-cart, appointment and product-choice buttons all pass through
            // checkLogin, so a logged-out user only reaches the login route.
            goldScene.onShoppingCartBtnClick = {
                checkLogin {
                    trackClickShoppingCart()
                    openShoppingCart()
                }
            }
            goldScene.onAddShoppingCartBtnClick = {
                checkLogin {
                    trackAddToCartClickData()
                    chooseProduct(ProductSelectorSource.SHOPPING_CART, CUR_SPM_ADD_TO_CART)
                }
            }
            goldScene.onAppointmentBtnClick = {
                checkLogin {
                    trackAppointmentClickData()
                    chooseProduct(ProductSelectorSource.APPOINTMENT, CUR_SPM_APPOINTMENT)
                }
            }
            goldScene.onStoreAppointmentBtnClick = {
                checkLogin {
                    trackAppointmentClickData()
                    chooseProduct(ProductSelectorSource.APPOINTMENT, CUR_SPM_APPOINTMENT)
                }
            }
            // A new package choice wipes every earlier selection list before building new ones, so
            // choices from a previously opened package cannot leak into the cart built later.
            goldScene.onChoosePackageClick = { pkg, index ->
                checkLogin {
                    trackToSelectPackage(pkg.productPackageId, index + 1)
                    selectedSubPackage = pkg
                    selectedPackageProductList.clear()
                    selectedRetailSkuList.clear()
                    selectedPackagePeopleNumList = mutableListOf()
                    selectedPackageGroupList = mutableListOf()
                    selectedPackageGongGeList = mutableListOf()
                    handlerChoosePackageProduct(pkg)
                }
            }
            // Opening a package needs no login. The zero-based index becomes a rank, so index 0
            // gives the click spm "1001.1003.1202_loc3.1".
            goldScene.onOpenPackageClick = { packageId, index ->
                trackClickPackage(packageId, index + 1)
                curClickSpm = getClickPackageCover(index + 1)
                openPackageDetailScene(packageId)
            }
            goldScene.onChooseShootProductClick = {
                checkLogin {
                    trackSelectAppointmentClickData()
                    chooseProduct(ProductSelectorSource.APPOINTMENT, CUR_SPM_TO_SELECT_PRODUCT)
                }
            }
            goldScene.onServiceStandardClick = {
                showServiceStandardDialog()
            }
            goldScene.onShareClick = {
                showShareDialog()
            }
            // Reopens the city picker for this category; the picker's result can switch the page's
            // city or pop the page.
            goldScene.onAllowAppointmentCityClick = {
                checkHasCityCanShoot(categoryId)
            }
            goldScene.onLightCityClick = {
                onLightTheCity()
            }
        } else {
            // Same mounting rule as the gold branch: add when the slot is empty, replace when
            // another child type is there, keep it when the blue child is already shown.
            when (findSceneByTag<BaseScene>(SCENE_TAG)) {
                null -> {
                    add(R.id.clContainer, blueScene, SCENE_TAG)
                }
                !is ProductDetailBlueScene -> {
                    replace(R.id.clContainer, blueScene, SCENE_TAG)
                }
            }
            blueScene.renderCategory(
                productCategory!!,
                cityId,
                isEmptyStoreOfCity(),
                storeId > 0
            )
            blueScene.onShoppingCartBtnClick = {
                checkLogin {
                    trackClickShoppingCart()
                    openShoppingCart()
                }
            }
            blueScene.onAddShoppingCartBtnClick = {
                checkLogin {
                    trackAddToCartClickData()
                    chooseProduct(ProductSelectorSource.SHOPPING_CART, CUR_SPM_ADD_TO_CART)
                }
            }
            blueScene.onAppointmentBtnClick = {
                checkLogin {
                    trackAppointmentClickData()
                    chooseProduct(ProductSelectorSource.APPOINTMENT, CUR_SPM_APPOINTMENT)
                }
            }
            blueScene.onStoreAppointmentBtnClick = {
                checkLogin {
                    trackAppointmentClickData()
                    chooseProduct(ProductSelectorSource.APPOINTMENT, CUR_SPM_APPOINTMENT)
                }
            }
            blueScene.onChoosePackageClick = { pkg, index ->
                checkLogin {
                    trackToSelectPackage(pkg.productPackageId, index + 1)
                    selectedSubPackage = pkg
                    selectedPackageProductList.clear()
                    selectedRetailSkuList.clear()
                    selectedPackagePeopleNumList = mutableListOf()
                    selectedPackageGroupList = mutableListOf()
                    selectedPackageGongGeList = mutableListOf()
                    handlerChoosePackageProduct(pkg)
                }
            }
            blueScene.onOpenPackageClick = { packageId, index ->
                trackClickPackage(packageId, index + 1)
                curClickSpm = getClickPackageCover(index + 1)
                openPackageDetailScene(packageId)
            }
            blueScene.onChooseShootProductClick = {
                checkLogin {
                    trackSelectAppointmentClickData()
                    chooseProduct(ProductSelectorSource.APPOINTMENT, CUR_SPM_TO_SELECT_PRODUCT)
                }
            }
            blueScene.onServiceStandardClick = {
                showServiceStandardDialog()
            }
            blueScene.onShareClick = {
                showShareDialog()
            }
            blueScene.onAllowAppointmentCityClick = {
                checkHasCityCanShoot(categoryId)
            }
            blueScene.onLightCityClick = {
                onLightTheCity()
            }
        }
    }

    /**
     * When the user is logged out, the block is dropped and the login page is routed to instead;
     * the action does not resume after login.
     */
    internal fun checkLogin(block: () -> Unit) {
        if (UserCask.isLogin) {
            block()
        } else {
            route("mainto://app/login")
        }
    }

    // 判断是否为当天
    internal fun checkTodayShowImgDialog(): Boolean {
        val isLogin = UserCask.isLogin
        val dialogJson = ProductDetailImgDialogCask.productDetailImgDialog
        if (isLogin && dialogJson.isNotEmpty()) {
            val type =
                Types.newParameterizedType(List::class.java, UserShowProductImgState::class.java)
            // The cask keeps a JSON array of per-user states. Moshi throws on malformed JSON, and
            // the exception is not caught here.
            val stateList = MoshiUtils.SINGLETON.adapter<List<UserShowProductImgState>>(type).fromJson(dialogJson)
            val user = stateList
                ?.filter { it.userId == UserCask.user?.userId && it.productCategoryId == categoryId }
                ?.firstOrNull()
            // 判断是否是当前时间
            if (user?.showDate == LocalDate.now()) return true
        }
        return false
    }

    // 缓存当前用户当天已显示图片弹窗的状态
    internal fun cacheTodayShowImgDialogState() {
        val isLogin = UserCask.isLogin
        val dialogJson = ProductDetailImgDialogCask.productDetailImgDialog

        // 更新，添加 showDate
        if (isLogin) {
            ProductDetailImgDialogCask.productDetailImgDialog =
                if (dialogJson.isNotEmpty()) {
                    val type = Types.newParameterizedType(
                        List::class.java,
                        UserShowProductImgState::class.java
                    )
                    val adapter = MoshiUtils.SINGLETON.adapter<MutableList<UserShowProductImgState>>(type)
                    val stateList = adapter.fromJson(dialogJson)
                    // Removes every entry of the current user whatever its category, before the
                    // entry for this category is appended.
                    stateList?.removeIf { it.userId == UserCask.user?.userId }
                    stateList?.add(
                        UserShowProductImgState(
                            UserCask.user?.userId ?: 0L,
                            categoryId,
                            LocalDate.now()
                        )
                    )
                    adapter.toJson(
                        stateList
                    )
                } else {
                    // On a first write the cache starts as a one-element list holding today's
                    // state for this user and category.
                    val type =
                        Types.newParameterizedType(
                            List::class.java,
                            UserShowProductImgState::class.java
                        )
                    val adapter = MoshiUtils.SINGLETON.adapter<MutableList<UserShowProductImgState>>(type)
                    adapter.toJson(
                        mutableListOf(
                            UserShowProductImgState(
                                UserCask.user?.userId ?: 0L,
                                categoryId,
                                LocalDate.now()
                            )
                        )
                    )
                }
        }
    }

    /**
     * Passed to each package-product dialog to say whether its category is the last one still
     * unchosen; recomputed after every choice.
     */
    internal var isLastToSelectProductCategory = false

    /**
     * Builds one selection row per category in the sub-package and opens the product dialog for
     * the first row. categoryInfo must not be empty, or first() throws. Retail SKUs are recorded
     * once per sub-package, and only when there are any.
     */
    internal fun handlerChoosePackageProduct(subPackage: ProductSubPackage) {
        // 每个品类生成一个唯一标识，用于区分同品类的多次选择
        subPackage.categoryInfo.map { category ->
            selectedPackageProductList.add(
                SubPackageProductVisible(
                    subPackage.productPackageId,
                    subPackage.productSubPackageId,
                    category.categoryId,
                    UUID.randomUUID().toString().substring(6),
                    category,
                    category.name,
                    null
                )
            )
        }

        if (subPackage.retailProductInfo.isNotEmpty()) {
            selectedRetailSkuList.add(
                SubPackageSkuVisible(subPackage.productSubPackageId, subPackage.retailProductInfo)
            )
        }

        isLastToSelectProductCategory = false
        // Starts the dialog chain; each confirmed choice in chooseRecommendPackageProduct opens
        // the next unchosen row until none are left.
        chooseRecommendPackageProduct(selectedPackageProductList.first())
    }

    /**
     * Opens the product dialog for one selection row and, on confirm, stores the choice and moves
     * on. With rows A, B and C, the dialogs go A (not last), B (not last), then C (last, since
     * only one row is still null). After C, the cart is built and purchase starts.
     */
    internal fun chooseRecommendPackageProduct(productCategoryVisible: SubPackageProductVisible) {
        val dialog = ChoosePackageProductSceneDialog.newInstance(
            this,
            cityId,
            storeId,
            module,
            productCategoryVisible.packageId,
            productCategoryVisible.subPackageId,
            productCategoryVisible.category,
            isLastToSelectProductCategory,
            ProductSelectorSource.APPOINTMENT
        )
        // Replacing the row by remove-then-add moves it to the end of the list; only the first
        // product of the dialog's result is kept.
        dialog.onNextStepClick = { productList, peopleNumList, groupList, gongGeList ->
            selectedPackageProductList.remove(productCategoryVisible)
            selectedPackageProductList.add(
                productCategoryVisible.copy(product = productList.firstOrNull())
            )

            if (peopleNumList.isNotEmpty()) {
                // Drops at most one earlier people-count record with the same categoryUniqueId, so
                // re-confirming a row replaces its record instead of adding a second one.
                selectedPackagePeopleNumList.firstOrNull { it.categoryUniqueId == productCategoryVisible.categoryUniqueId }
                    ?.apply {
                        val removeList = selectedPackagePeopleNumList.filter { it.categoryUniqueId == productCategoryVisible.categoryUniqueId }
                        selectedPackagePeopleNumList.remove(removeList.first())
                    }
                // Built from the first product and the first people-count entry only, so
                // productList must not be empty whenever peopleNumList is not.
                selectedPackagePeopleNumList.add(
                    SubPackageProductPeopleNumVisible(
                        productCategoryVisible.subPackageId,
                        productCategoryVisible.categoryId,
                        productCategoryVisible.categoryUniqueId,
                        productList.first().productId,
                        peopleNumList.first().configId,
                        peopleNumList.first().num
                    )
                )
            }

            if (groupList.isNotEmpty()) {
                // Same replace rule as the people-count records: at most one earlier group record
                // per categoryUniqueId is removed before the new one is added.
                selectedPackageGroupList.firstOrNull { it.categoryUniqueId == productCategoryVisible.categoryUniqueId }
                    ?.apply {
                        val removeList = selectedPackageGroupList.filter { it.categoryUniqueId == productCategoryVisible.categoryUniqueId }
                        selectedPackageGroupList.remove(removeList.first())
                    }

                selectedPackageGroupList.add(
                    SubPackageProductGroupVisible(
                        productCategoryVisible.subPackageId,
                        productCategoryVisible.categoryId,
                        productCategoryVisible.categoryUniqueId,
                        productList.first().productId,
                        groupList.first().serviceIdList
                    )
                )
            }

            if (gongGeList.isNotEmpty()) {
                // Same replace rule for the gong-ge records, keeping the first entry's jxjy number
                // list and name.
                selectedPackageGongGeList.firstOrNull { it.categoryUniqueId == productCategoryVisible.categoryUniqueId }
                    ?.apply {
                        val removeList = selectedPackageGongGeList.filter { it.categoryUniqueId == productCategoryVisible.categoryUniqueId }
                        selectedPackageGongGeList.remove(removeList.first())
                    }

                selectedPackageGongGeList.add(
                    SubPackageProductGongGeVisible(
                        productCategoryVisible.subPackageId,
                        productCategoryVisible.categoryId,
                        productCategoryVisible.categoryUniqueId,
                        productList.first().productId,
                        gongGeList.first().jxjyNumList,
                        gongGeList.first().jxjyName
                    )
                )
            }

            val isSelectAllProduct =
                selectedPackageProductList.filter { it.product == null }.isEmpty()
            if (!isSelectAllProduct) {
                // Picks the earliest row still without a product, in the list's current order,
                // which changes as confirmed rows move to the end.
                val nextProduct = selectedPackageProductList.filter { it.product == null }.first()
                // True when this is the only row left, so the next dialog is told it is the final
                // step.
                isLastToSelectProductCategory =
                    selectedPackageProductList.filter { it.product == null }.size == 1
                chooseRecommendPackageProduct(nextProduct)
            } else {
                // 全部选择完成：构建购物车数据，有门店时先做占坑检测
                trackPackageProductSkuLastBtn()

                // The cart lists must be built before either path below, because directBuy reads
                // shopCartProds and shopCartRetailSkus.
                mapShopCartProds()

                // Store mode checks its own store. Otherwise the first shop of the city is used,
                // and with no shops at all the id is 0, so purchase goes ahead without an
                // occupancy check.
                val occupyStoreId =
                    if (storeId > 0L) storeId else ShopStore.SINGLETON.state.cityShops.firstOrNull()?.storeId
                        ?: 0L
                if (occupyStoreId <= 0L) {
                    directBuy()
                } else {
                    checkStoreOccupy(occupyStoreId)
                }
            }
        }
        dialog.show()
    }

    /**
     * Passes only city, module and package id; the package page gets no store id.
     */
    internal fun openPackageDetailScene(packageId: Long) {
        push(
            PackageDetailScene::class.java, bundleOf(
                "city_id" to cityId,
                "module" to module.himoType,
                "package_id" to packageId
            )
        )
    }

    /**
     * Set by trackToSelectPackage and sent as pre_spm when the last SKU choice is confirmed.
     */
    internal var preSpmToSelectPackage = ""

    /**
     * The selection lists run in parallel. Rows are matched to their people-count, group and
     * gong-ge records by subPackageId, categoryId and categoryUniqueId, and group and gong-ge
     * records also by productId.
     */
    internal val selectedPackageProductList = mutableListOf<SubPackageProductVisible>()
    internal var selectedPackagePeopleNumList = mutableListOf<SubPackageProductPeopleNumVisible>()
    internal var selectedPackageGroupList = mutableListOf<SubPackageProductGroupVisible>()
    internal var selectedPackageGongGeList = mutableListOf<SubPackageProductGongGeVisible>()
    internal val selectedRetailSkuList = mutableListOf<SubPackageSkuVisible>()

    /**
     * Outputs of mapShopCartProds, read by directBuy; they hold the last built cart until the next
     * rebuild.
     */
    internal val shopCartProds = mutableListOf<CartProduct>()
    internal val shopCartRetailSkus = mutableListOf<CartRetailSku>()

    /**
     * Rebuilds both cart lists from the selection lists. Rows without a product are skipped. Rows
     * are sorted by subPackageId, and the stable sort keeps rows of one sub-package in their
     * current order.
     */
    internal fun mapShopCartProds() {
        shopCartProds.clear()
        shopCartRetailSkus.clear()
        selectedPackageProductList.sortedBy { it.subPackageId }
            .forEach {
                val prod = it.product ?: return@forEach
                // The starting count is max(1, showDefaultNum), so a default of 0 still gives 1.
                var shopCartNum = max(1, prod.showDefaultNum)

                val peopleNumLinkList = mutableMapOf<Int, Int>()
                val selectedPeopleNumList = selectedPackagePeopleNumList.filter { peopleNum ->
                    peopleNum.subPackageId == it.subPackageId &&
                            peopleNum.categoryId == prod.categoryId &&
                            peopleNum.categoryUniqueId == it.categoryUniqueId
                }
                // With two or more people-count records, only the first two are used. For example,
                // (config 11, 2) and (config 12, 1) give a count of 3 and the link map {11: 2, 12:
                // 1}.
                if (selectedPeopleNumList.size > 1) {
                    peopleNumLinkList.clear()

                    peopleNumLinkList[selectedPeopleNumList[0].configId] =
                        selectedPeopleNumList[0].num
                    peopleNumLinkList[selectedPeopleNumList[1].configId] =
                        selectedPeopleNumList[1].num

                    shopCartNum =
                        selectedPeopleNumList[0].num + selectedPeopleNumList[1].num

                } else if (selectedPeopleNumList.size == 1) {
                    val peopleNum = selectedPeopleNumList.firstOrNull()
                    // With one record, its num is used; the miniPeopleNum fallback applies only if
                    // the record were null.
                    shopCartNum = peopleNum?.num ?: prod.miniPeopleNum
                }

                // The jxjy numbers come from the first gong-ge record matching this row and
                // product; there is none when the row has no gong-ge choice.
                val selectedGongGeList = mutableListOf<Int>()
                selectedPackageGongGeList
                    .firstOrNull { gongGe ->
                        gongGe.subPackageId == it.subPackageId &&
                                gongGe.categoryId == prod.categoryId &&
                                gongGe.categoryUniqueId == it.categoryUniqueId &&
                                gongGe.productId == prod.productId
                    }?.jxjyNumList?.let { jxjyNumList ->
                        selectedGongGeList.addAll(jxjyNumList)
                    }

                // Each chosen service id becomes a service line with the unraised count. For
                // example, with a count of 3 and miniPeopleNum 4, the services carry 3 while the
                // product below carries 4.
                val groupList = selectedPackageGroupList
                    .firstOrNull { group ->
                        group.subPackageId == it.subPackageId &&
                                group.categoryId == prod.categoryId &&
                                group.categoryUniqueId == it.categoryUniqueId &&
                                group.productId == prod.productId
                    }
                    ?.serviceIdList
                    ?.map { serviceId ->
                        ShopInfo.Service(1, shopCartNum, serviceId)
                    } ?: emptyList()

                // ShopInfo receives max(shopCartNum, miniPeopleNum) and the product's module
                // string. That string is what directBuy later filters on "blue" or "gold".
                val shopInfo = ShopInfo(
                    UUID.randomUUID().toString().substring(12),
                    prod.isEntity,
                    selectedGongGeList,
                    prod.module?.module ?: "",
                    1,
                    max(shopCartNum, prod.miniPeopleNum),
                    prod.productId,
                    prod.categoryId,
                    groupList,
                    it.packageId,
                    it.subPackageId,
                    peopleNumLinkList
                )

                shopCartProds.add(
                    prod.toCartProd(shopInfo, it.categoryName)
                )
            }

        // Each retail SKU becomes one cart line with count 1 and a fresh id. It is tagged with the
        // page's module, not the product's.
        selectedRetailSkuList.sortedBy { it.subPackageId }
            .forEach { retail ->
                shopCartRetailSkus.addAll(
                    retail.subPackageSkuList.map {
                        CartRetailSku(
                            UUID.randomUUID().toString().substring(12),
                            module.module,
                            1,
                            it.skuId,
                            subPackageId = retail.subPackageId,
                            retailProductId = it.retailProductId,
                            retailProductName = it.retailProductName,
                            retailProductImage = it.retailProductImage,
                            sellPrice = it.sellPrice,
                            onlinePrice = it.onlinePrice,
                            buyPrice = it.buyPrice
                        )
                    }
                )
            }
    }


    /**
     * Needs the category loaded. In city mode with a non-empty cart, it shows the names of this
     * category's cart products that belong to no package (subPackageId 0). The cart badge is
     * rendered in both modes.
     */
    internal fun renderCartInfo() {
        if (!isGotCategoryDetail) return

        if (storeId <= 0) {
            val cartInfo = cartStore.state.cartInfo

            if (!cartInfo.isEmpty()) {
                if (module == ProductModule.HIMO_GOLD) {
                    // Products named X (id 5) and Y (id 2) render as "Y、X" because they are sorted
                    // by productId. An empty cart skips this step, so the previous names stay on
                    // screen.
                    val products = cartInfo.gold
                        ?.products
                        ?.filter { it.shopCart?.subPackageId == 0L }
                        ?.filter { it.categoryId == categoryId }
                        ?.sortedBy { it.productId } ?: emptyList()

                    val productName = if (products.isNotEmpty()) {
                        products.joinToString("、") { it.name }
                    } else {
                        ""
                    }
                    goldScene.renderProductName(productName)

                } else {
                    val products = cartInfo.blue
                        ?.products
                        ?.filter { it.shopCart?.subPackageId == 0L }
                        ?.filter { it.categoryId == categoryId }
                        ?.sortedBy { it.productId } ?: emptyList()

                    val productName = if (products.isNotEmpty()) {
                        products.joinToString("、") { it.name }
                    } else {
                        ""
                    }
                    blueScene.renderProductName(productName)
                }
            }
        }

        // Logged-out users always see a count of 0, whatever the cart state holds.
        val count = if (UserCask.isLogin) cartStore.state.cartInfo.count() else 0
        if (module == ProductModule.HIMO_GOLD) {
            goldScene.renderShoppingCartBadge(count)
        } else {
            blueScene.renderShoppingCartBadge(count)
        }
    }

    internal fun checkPetId() {
        if (!isGotCategoryDetail) return

        // Categories listed in the config's petProdIds get an extra tip in the active child scene;
        // other categories get nothing.
        val isPet = ConfigCask.configV1.petProdIds.contains(categoryId)
        if (isPet) {
            if (module == ProductModule.HIMO_GOLD) {
                goldScene.renderCovid19Tip()
            } else {
                blueScene.renderCovid19Tip()
            }
        }
    }

    // 打开购物车
    internal fun openShoppingCart() {
        // Visibility and content of the cart are left to the dialog itself.
        cartDialog.show()
    }

    internal fun chooseProduct(source: ProductSelectorSource, spm: String) {
        // Overwrites the page's cityId with the default used city before opening the selector, so
        // later requests on this page also use that city.
        cityId = CityStore.SINGLETON.state.defaultUsedCity.cityId
        // The cart icon view is passed to the dialog along with the source and spm.
        // productCategory is force-unwrapped, so the category must be loaded.
        val anchor = binding.root.findViewById<View>(R.id.ivShoppingCart)

        val dialog = ChooseProductSceneDialog.newInstance(
            this,
            cityId,
            storeId,
            module,
            source,
            productCategory!!,
            false,
            "",
            ChooseProductSceneDialog.ShopCartProductFromType.PRODUCT_CATEGORY,
            anchor,
            spm
        )
        dialog.show()
    }

    /**
     * Builds one occupancy entry per chosen product, using the same count rules as
     * mapShopCartProds but without raising the count to miniPeopleNum. It then asks the server
     * whether the store can take them.
     */
    internal fun checkStoreOccupy(occupyStoreId: Long) {
        val reservationOccupyPoints = mutableListOf<ProductGroup>()
        selectedPackageProductList
            .sortedBy { it.subPackageId }
            .forEach {
                val product = it.product ?: return@forEach
                var shopCartNum = max(1, product.showDefaultNum)

                val selectedPeopleNumList = selectedPackagePeopleNumList.filter { peopleNum ->
                    peopleNum.subPackageId == it.subPackageId &&
                            peopleNum.categoryId == product.categoryId &&
                            peopleNum.categoryUniqueId == it.categoryUniqueId
                }
                if (selectedPeopleNumList.size > 1) {
                    shopCartNum =
                        selectedPeopleNumList[0].num + selectedPeopleNumList[1].num
                } else if (selectedPeopleNumList.size == 1) {
                    val peopleNum = selectedPeopleNumList.firstOrNull()
                    shopCartNum = peopleNum?.num ?: product.miniPeopleNum
                }

                val groupList = selectedPackageGroupList
                    .firstOrNull { group ->
                        group.subPackageId == it.subPackageId &&
                                group.categoryId == product.categoryId &&
                                group.categoryUniqueId == it.categoryUniqueId &&
                                group.productId == product.productId
                    }
                    ?.serviceIdList
                    ?.map { serviceId ->
                        ProductGroupService(serviceId, shopCartNum, 1)
                    } ?: emptyList()

                // The fixed 0L and 1 fields are sent as shown for every entry; only product id,
                // count, entity flag and services vary.
                val groupData = ProductGroup(
                    product.productId,
                    shopCartNum,
                    1,
                    product.isEntity,
                    0L,
                    groupList
                )
                reservationOccupyPoints.add(groupData)
            }

        val body = ReservationOccupyPointBody(
            occupyStoreId,
            reservationOccupyPoints
        )
        asyncScope.launch {
            val processor = RespProcessor<Boolean>()
            // A loading modal covers the request and is dismissed in onEnd, which runs after both
            // success and failure.
            processor.onStart { showLoadingModal() }
            processor.onEnd { dismissModal() }
            // check_product_could_occupy answers whether the store can take the selection (as the
            // package detail reads it): then the purchase proceeds, otherwise the user gets a tip to
            // call service.
            processor.onData { couldOccupy ->
                if (couldOccupy) {
                    directBuy()
                } else {
                    showOccupyTipsDialog()
                }
            }
            // No error hook is registered, so a failed check only dismisses the modal; neither
            // directBuy nor the tip dialog runs.
            processor.onStart?.invoke()
            val response = ProductStore.checkProductOccupy(body)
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
     * Cancel only closes the alert. Confirm dismisses it and dials the service phone number from
     * resources.
     */
    internal fun showOccupyTipsDialog() {
        Alert.Builder(sceneContext!!)
            .setTitle(R.string.base_tip)
            .setContent(R.string.base_dialog_occupy_content)
            .setCancelText(R.string.base_cancel)
            .setConfirmText(R.string.base_call_phone)
            .setOnCancelClick {}
            .setOnConfirmClick {
                it.dismiss()
                sceneContext!!.call(sceneContext!!.getString(R.string.base_service_phone))
            }
            .create()
            .show()
    }

    /**
     * Splits the built cart into blue and gold modules by each item's module string and attaches
     * the chosen sub-package to both. It writes them as the direct cart in CartStore, then
     * requests plans.
     */
    internal fun directBuy() {
        asyncScope.launch {
            val cart = Cart.CartModule(
                shopCartProds.filter { it.module == "blue" },
                shopCartRetailSkus.filter { it.module == "blue" },
                selectedSubPackage?.let { subPackage -> arrayListOf(subPackage) } ?: emptyList()
            )
            val module = Cart.CartModule(
                shopCartProds.filter { it.module == "gold" },
                shopCartRetailSkus.filter { it.module == "gold" },
                selectedSubPackage?.let { subPackage -> arrayListOf(subPackage) } ?: emptyList()
            )
            // getPlans is started only after this mutation call returns, because it builds its
            // request from directCartInfo.
            CartStore.setDirectCartModule(
                CartStore.SINGLETON.mutation,
                Cart(
                    cart, module
                )
            )
            // getPlans launches its own coroutine, so this one ends without waiting for the plan
            // result.
            getPlans()
        }
    }

    /**
     * Sends the direct cart and the city's stores to the plan endpoint. On success it marks
     * crowded stores as busy and then hands the plans to selectPlansAndRoute through onData.
     */
    internal fun getPlans() {
        asyncScope.launch {
            val processor = RespProcessor<Plans>()
            // The plans loading modal is shown first and dismissed with a delay in onEnd, after
            // both success and failure.
            processor.onStart { showPlansLoadingModal() }
            processor.onEnd { dismissModalAfterDelay() }
            processor.onData { selectPlansAndRoute(it) }
            processor.onStart?.invoke()

            val directCartInfo = CartStore.SINGLETON.state.directCartInfo
            val cityShops = ShopStore.SINGLETON.state.cityShops
            // For each brand, only cart products that carry shopCart are sent. Every jxjy number
            // is paired with the product's cart people count.
            val cartModulePlans = PlanBody(
                cityId,
                directCartInfo.blue?.products?.filter { o -> o.shopCart != null }
                    ?.map { o ->
                        val shopCart = o.shopCart!!
                        ProductBody(
                            shopCart.num,
                            shopCart.peopleNum,
                            shopCart.productId,
                            shopCart.packageId,
                            shopCart.subPackageId,
                            shopCart.categoryId,
                            shopCart.isEntity,
                            shopCart.jxjyNum.map { num -> ProductBody.Jxjy(num, shopCart.peopleNum) },
                            shopCart.services.map { service ->
                                ProductBody.Service(service.num, service.peopleNum, service.serviceId)
                            }
                        )
                    } ?: emptyList(),
                cityShops
                    .filter { store -> store.storeType == StoreType.BLUE }
                    .map { store ->
                        val distance = CityStore.SINGLETON.state.userLocation
                            ?.let { calcDistance(it, store.latLang()) } ?: 0f
                        // Stores are sorted by distance from the user. Without a user location
                        // every distance is 0, and the stable sort keeps the city list's order.
                        StoreBody(distance, store.sort, store.storeId)
                    }
                    .sortedBy { it.distance },
                directCartInfo.gold?.products?.filter { o -> o.shopCart != null }
                    ?.map { o ->
                        val shopCart = o.shopCart!!
                        ProductBody(
                            shopCart.num,
                            shopCart.peopleNum,
                            shopCart.productId,
                            shopCart.packageId,
                            shopCart.subPackageId,
                            shopCart.categoryId,
                            shopCart.isEntity,
                            shopCart.jxjyNum.map { num -> ProductBody.Jxjy(num, shopCart.peopleNum) },
                            shopCart.services.map { service ->
                                ProductBody.Service(service.num, service.peopleNum, service.serviceId)
                            }
                        )
                    } ?: emptyList(),
                cityShops
                    .filter { store -> store.storeType == StoreType.GOLD }
                    .map { store ->
                        val distance = CityStore.SINGLETON.state.userLocation
                            ?.let { calcDistance(it, store.latLang()) } ?: 0f
                        StoreBody(distance, store.sort, store.storeId)
                    }
                    .sortedBy { it.distance }
            )
            if (CityStore.SINGLETON.state.userLocation == null) {
                cityShops.sortedBy { it.sort }
            }
            // The same response drives both the busy-store update and the processor hooks below.
            val response = CartStore.getCartPlan(CartStore.SINGLETON.action, cartModulePlans)
            if (response.success()) {
                response.data()?.let { plans ->
                    // 标记繁忙门店
                    val busyStoreList = plans.recommendPlans
                        .flatMap { pln -> pln.recommendStores }
                        .flatMap { st -> st.stores }
                        .filter { st -> st.tags.contains("crowded") }
                        .map { s -> s.storeId }
                    // Busy stores are those tagged "crowded" in any store group of any recommended
                    // plan. They are written to the shared ShopStore before onData runs.
                    ShopStore.SINGLETON.mutation.setBusyStoreIds(busyStoreList)
                }
            }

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

    // 服务标准
    internal fun showServiceStandardDialog() {
        // The dialog is created up front but shown only when there is text or image content for
        // the current city.
        val dialog = ServiceDeliveryStandardDialog.newInstance(this, module = module)
        val stringArray = StringBuilder()
        val stringList = mutableListOf<String>()
        // Only explanation texts whose city list contains cityId are used. Each title becomes a
        // bold paragraph, and its info is appended as raw HTML.
        productCategory?.serviceExplanation?.serviceExplanationTexts?.forEach {
            if (it.city.contains(cityId)) {
                if (it.title.isNotEmpty()) {
                    stringArray.append("<p style=\"font-size:16px; color:rgba(0, 0, 0, 1);font-weight: bold;\">" + it.title + "</p>")
                }
                if (it.info.isNotEmpty()) {
                    stringArray.append(it.info)
                }
            }
        }

        // When any text was collected, a styled link line and a spacer are appended. The dialog is
        // shown before the HTML is set.
        if (stringArray.isNotEmpty()) {
            stringArray.append("<span style=\"font-size:16px; color: #32A842;font-weight: bold;border-bottom: 1px solid #32A842;\" onclick=\"alert('jump')\">取消和退款规则</span>")
                .append("<p style=\"height: 15px;\"></p>")

            dialog.show(this)
            trackServiceClick()
            dialog.setContent(stringArray.toString())
        } else {
            // Falls back to images for the current city, each built as the category host plus the
            // image path.
            productCategory?.serviceExplanation?.serviceExplanationImgs?.forEach {
                if (it.city.contains(cityId)) {
                    stringList.add(productCategory?.host + it.img)
                }
            }


            // With neither texts nor images for the city, nothing is shown and no click is
            // tracked.
            if (stringList.isNotEmpty()) {
                dialog.show(this)
                trackServiceClick()
                dialog.setContent(null, stringList)
            }
        }
    }

    // 判断是否有可预约的城市
    internal fun checkHasCityCanShoot(categoryId: Long) {
        // Fetches the ids of cities where this category can be shot and opens the picker with
        // them. No error hook is set, so a failed request leaves the page as it is.
        asyncScope.launch {
            val processor = RespProcessor<List<Long>>()
            processor.onData {
                openCitySelector(it)
            }
            processor.onStart?.invoke()
            val response = ProductStore.getCityListOfProduct(categoryId)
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

    internal fun openCitySelector(cityList: List<Long>) {
        // The city ids are passed to the picker route as a long array.
        val bundle = bundleOf("city_list" to cityList.toLongArray())
        route(
            "mainto://app/can_shoot_city",
            bundle,
            PushOptions.Builder()
                .setPushResultCallback(object : PushResultCallback {
                    override fun onResult(result: Any?) {
                        // Only a positive Long result counts as a chosen city. It updates both the
                        // page and the cart dialog, then reloads that city's shops and the
                        // category.
                        if (result is Long && result > 0L) {
                            cityId = result
                            cartDialog.cityId = result
                            requestShopOfCity(cityId)
                        } else {
                            // A back press or any other result (null, non-Long, 0) closes the
                            // detail page too.
                            pop()
                        }
                    }
                })
                .build()
        )
    }

    internal fun requestShopOfCity(cityId: Long) {
        asyncScope.launch {
            // getCityShops runs in this coroutine before request() is called.
            shopStore.action.getCityShops(cityId)
            request()
        }
    }

    // 申请点亮城市
    internal fun onLightTheCity() {
        // The dialog image follows the module: the gold drawable for the gold module, the blue one
        // for all others.
        trackLightCity()
        val context = binding.context
        val dialog = ProductDetailLightCityDialog(context)
        if (module == ProductModule.HIMO_GOLD) {
            dialog.setData(R.drawable.product_ic_city_light_gold)
        } else {
            dialog.setData(R.drawable.product_ic_city_light_blue)
        }
        dialog.show()
    }

    internal fun showShareDialog() {
        // Built as host plus the first detail image; when productCategory is null, Kotlin string
        // concatenation turns the null parts into the text "null".
        val shareMediaImg =
            productCategory?.host + productCategory?.productImgForInfo?.imgForDetail?.firstOrNull()
        val brand = ProductModule.get(productCategory?.module ?: ProductModule.HIMO_BLUE)

        // With shareLink "S", brand b and category 42, this yields "S/b/42"; the mini link passes
        // the same id as both showPid and pickPid.
        val shareLink = "${productCategory?.shareLink}/$brand/${productCategory?.categoryId}"
        val shareMiniLink =
            "${productCategory?.shareMiniLink}?brand=$brand&showPid=${productCategory?.categoryId}&pickPid=${productCategory?.categoryId}"
        // Both share payloads are registered on the sharer before the dialog opens, so either
        // share target can be used from it.
        sharer.shareMini(
            productCategory?.name ?: "",
            productCategory?.shareDesc ?: "",
            shareMediaImg,
            shareMiniLink
        )
        sharer.shareLink(
            productCategory?.name ?: "",
            productCategory?.shareDesc ?: "",
            shareMediaImg,
            shareLink
        )

        shareDialog.show()
    }

    /**
     * Reports a page view with the lowest price among non-entity child products. A missing price
     * counts as 0, so that child wins the minimum; with no children both prices are 0.
     */
    internal fun trackDetailData() {
        val minPrice = productCategory?.children
            ?.filter { !it.isEntity }
            ?.minByOrNull { it.price?.frontendPrice ?: 0f }
            ?.price
            ?.let { it.frontendPrice to it.frontendOriginalPrice } ?: (0f to 0f)
        // The store name is looked up by storeId in the city shop list. In city mode, or when the
        // store is not listed, it is null.
        val store = ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == storeId }
        val selectedCity = CityStore.SINGLETON.state.selectedCity
        Statist.onEvent(
            "productDetailPageView",
            mutableMapOf<String, Any?>(
                "is_store" to (storeId > 0),
                "store_name" to store?.storeName,
                "store_id" to storeId,
                "store_city" to selectedCity?.cityId,
                "category_type" to "产品",
                "category_id" to productCategory?.categoryId,
                "category_name" to productCategory?.name,
                "brand_name" to getBrandNameOfChinese(),
                "original_price" to minPrice.second,
                "present_price" to minPrice.first
            ).apply {
                // The source page is added only when the page was opened with a from_source
                // argument.
                fromSource?.let { source ->
                    put("former_page_souce", source)
                }
            }
        )
    }

    /**
     * Add-to-cart clicks send the category, the brand label and the add-to-cart spm, with the
     * page's pre_spm.
     */
    internal fun trackAddToCartClickData() {
        mapOf(
            "category_type" to "产品",
            "category_id" to productCategory?.categoryId,
            "category_name" to productCategory?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to CUR_SPM_ADD_TO_CART,
            "pre_spm" to preSpm
        ).run {
            Statist.onEvent("addToCartClick", this)
        }
    }

    /**
     * Sent with the appointment spm; trackSelectAppointmentClickData sends the same event name,
     * and the two differ only in cur_spm.
     */
    internal fun trackAppointmentClickData() {
        mapOf(
            "page_type" to "商详页",
            "category_type" to "产品",
            "category_id" to productCategory?.categoryId,
            "category_name" to productCategory?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to CUR_SPM_APPOINTMENT,
            "pre_spm" to preSpm
        ).run {
            Statist.onEvent("reservationClick", this)
        }
    }

    /**
     * Fires "reservationClick" with the select-product spm, so reports can tell it apart from the
     * appointment button only by cur_spm.
     */
    internal fun trackSelectAppointmentClickData() {
        mapOf(
            "page_type" to "商详页",
            "category_type" to "产品",
            "category_id" to productCategory?.categoryId,
            "category_name" to productCategory?.name,
            "brand_name" to getBrandNameOfChinese(),
            "cur_spm" to CUR_SPM_TO_SELECT_PRODUCT,
            "pre_spm" to preSpm
        ).run {
            Statist.onEvent("reservationClick", this)
        }
    }

    /**
     * Uses the default used city's name, not the page's cityId; the brand label is chosen by the
     * same rule as getBrandNameOfChinese.
     */
    internal fun trackLightCity() {
        mapOf(
            "city_name" to CityStore.SINGLETON.state.defaultUsedCity.name,
            "category_id" to (productCategory?.categoryId ?: 0L),
            "category_name" to (productCategory?.name ?: ""),
            "brand_name" to if (module == ProductModule.HIMO_GOLD) "海马体大师" else "海马体"
        ).run {
            Statist.onEvent("light_city_detail", this)
        }
    }

    /**
     * Returns one label for the gold module and the other for every other module.
     */
    internal fun getBrandNameOfChinese(): String {
        return if (module == ProductModule.HIMO_GOLD) "海马体大师" else "海马体"
    }

    internal fun trackToSelectPackage(packageId: Long, rank: Int) {
        // The rank is appended to the base spm. For example, rank 2 gives "1001.1003.1202_loc3.2",
        // which is also kept as the pre_spm of the final SKU confirmation.
        val spm = "$CUR_SPM_TO_SELECT_PACKAGE.$rank"
        preSpmToSelectPackage = spm

        mapOf(
            "product_id" to productCategory?.categoryId,
            "package_id" to packageId,
            "cur_spm" to spm,
            "pre_spm" to preSpm
        ).run {
            Statist.onEvent("package_select", this)
        }
    }

    internal fun trackClickPackage(packageId: Long, rank: Int) {
        mapOf(
            "product_id" to productCategory?.categoryId,
            "package_id" to packageId,
            "cur_spm" to getClickPackageCover(rank),
            "pre_spm" to preSpm
        ).run {
            Statist.onEvent("package_click", this)
        }
    }

    /**
     * Shares its base constant's value with the select-package spm, so click and select spms at
     * the same rank are equal strings.
     */
    internal fun getClickPackageCover(rank: Int): String {
        return "$CUR_SPM_CLICK_PACKAGE.$rank"
    }

    /**
     * The cart click reports the category as content, with the shopping-cart spm.
     */
    internal fun trackClickShoppingCart() {
        mapOf(
            "content_type" to productCategory?.name,
            "content_id" to productCategory?.categoryId,
            "cur_spm" to CUR_SPM_SHOPPING_CART,
            "pre_spm" to preSpm
        ).run {
            Statist.onEvent("cart_click", this)
        }
    }

    internal fun trackPackageProductSkuLastBtn() {
        // Only rows with a chosen product add a sku id, while package_ids has one entry per row,
        // so a sub-package with three categories appears three times.
        val skuIds = selectedPackageProductList.mapNotNull { it.product?.productId?.toString() }
        val packageIds = selectedPackageProductList.map { it.subPackageId.toString() }
        ArrayMap<String, Any>().apply {
            put("cur_spm", CUR_SPM_SKU_CONFIRM)
            put("pre_spm", preSpmToSelectPackage)
            put("sku_ids", skuIds)
            put("package_ids", packageIds)

            // service_ids is added only when at least one group record holds services.
            val serviceIds = mutableListOf<String>()
            selectedPackageGroupList.forEach { group ->
                serviceIds.addAll(group.serviceIdList.map { it.toString() })
            }
            if (serviceIds.isNotEmpty()) {
                put("service_ids", serviceIds)
            }
        }.run {
            Statist.onEvent("product_select_detail", this)
        }
    }

    /**
     * Sent once from onViewCreated, after preSpm has been read from the arguments.
     */
    internal fun trackSpmPage() {
        Statist.onEvent("page_start", arrayMapOf(
            "cur_spm" to CUR_SPM_PAGER,
            "pre_spm" to preSpm
        ))
    }

    // 服务标准
    internal fun trackServiceClick() {
        // Fired by showServiceStandardDialog only when the dialog is actually shown.
        Statist.onEvent(
            "click", arrayMapOf(
                "page_name" to "产品详情",
                "text" to "展开"
            )
        )
    }


    companion object {
        /**
         * The three child scenes share this tag, so looking it up tells which child currently
         * occupies clContainer.
         */
        const val SCENE_TAG = "ProductDetailSceneTag"

        /**
         * Page spms are built as "1001.<B>.<C>.<D>". B is this page's segment, and the C parts
         * name button locations; CUR_SPM_SKU_CONFIRM uses its own fixed segments.
         */
        private const val SPM_B = "1003"
        private const val SPM_C_LOC1 = "1201_loc1"
        private const val SPM_C_LOC3 = "1202_loc3"
        private const val SPM_C_LOC4 = "1203_loc4"

        // 产品详情页
        const val CUR_SPM_PAGER = "1001.$SPM_B.0.0"

        // 添加购物车按钮
        const val CUR_SPM_ADD_TO_CART = "1001.$SPM_B.$SPM_C_LOC4.2"

        // 立即预约按钮
        const val CUR_SPM_APPOINTMENT = "1001.$SPM_B.$SPM_C_LOC4.3"

        // 选择产品按钮
        const val CUR_SPM_TO_SELECT_PRODUCT = "1001.$SPM_B.$SPM_C_LOC1.1"

        // 查看购物车按钮
        const val CUR_SPM_SHOPPING_CART = "1001.$SPM_B.$SPM_C_LOC4.1"

        // 选择套餐按钮
        const val CUR_SPM_TO_SELECT_PACKAGE = "1001.$SPM_B.$SPM_C_LOC3"

        // 点击套餐
        const val CUR_SPM_CLICK_PACKAGE = "1001.$SPM_B.$SPM_C_LOC3"

        // 套餐产品Sku页面选择按钮
        const val CUR_SPM_SKU_CONFIRM = "1001.1010.1010.1"
    }

}

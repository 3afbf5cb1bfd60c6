/*
 * Shows the shopping cart as a full-screen dialog over a host scene, with cart items split into
 * two brands, "blue" and "gold". The dialog tracks which items are checked in each brand, shows
 * the total price and the usable coupons, and starts a reservation. The outer SceneDialog owns the
 * per-brand selection lists, currentSelectedBrand and the network steps. The inner CartDialog owns
 * the views and adapters and writes into those lists as the user checks items or switches brand
 * tabs. Tapping buy logs tracking events and calls checkStoreOccupy, which may lead to getPlans
 * and then handlePlans. newInstance must set hostScene first, because most members dereference it
 * with !!.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.view.WindowManager
import androidx.collection.ArrayMap
import androidx.collection.arrayMapOf
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.dialog.Modal
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.expandTouch
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.utils.calcDistance
import cn.dorretix.android.bu.cart.api.body.PlanBody
import cn.dorretix.android.bu.cart.api.body.ProductBody
import cn.dorretix.android.bu.cart.api.body.StoreBody
import cn.dorretix.android.bu.cart.cask.AddToCartCask
import cn.dorretix.android.bu.cart.model.BuyType
import cn.dorretix.android.bu.cart.model.CalcUsableCoupon
import cn.dorretix.android.bu.cart.model.CartProdShow
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.ext.cartProds
import cn.dorretix.android.bu.cart.model.ext.filteredPackageRules
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.model.ext.pkgRetailSkus
import cn.dorretix.android.bu.cart.model.ext.showItems
import cn.dorretix.android.bu.cart.model.ext.toProductBody
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.product.api.body.ProductGroup
import cn.dorretix.android.bu.product.api.body.ProductGroupService
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.latLang
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.bu.user.model.SelectedCouponInfo
import cn.dorretix.android.bu.user.state.UserStore
import cn.dorretix.android.service.cart.R
import cn.dorretix.android.service.cart.adapter.CartBlueAdapter
import cn.dorretix.android.service.cart.adapter.CartGoldAdapter
import cn.dorretix.android.service.cart.databinding.CartDialogCartBinding
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CartSceneDialog : SceneDialog() {

    /**
     * Built from the host scene's context the first time it is read, so reading it before
     * hostScene is set throws.
     */
    internal val modal by lazy {
        Modal(hostScene!!.sceneContext!!)
    }

    /**
     * Sent as the city of the plan request in getPlans. It stays 0 unless outside code assigns it.
     */
    var cityId: Long = 0

    private val productStore = ProductStore()

    /**
     * The same singleton that the rest of this class reads directly through CartStore.SINGLETON.
     */
    internal val cartStore = CartStore.SINGLETON

    //当前选中的品牌（blue/gold）
    internal var currentSelectedBrand: String = "blue"

    /**
     * Each brand has two lists. The "ProdUids" list holds the adapter's selectedItemUids. The
     * "AllProdUids" list holds those uids plus selectedPkgRetailItemUids, as the select-all
     * listeners show. checkStoreOccupy filters products with the narrow list and getPlans with the
     * wide one. resetSelected fills both lists from the same stored set.
     */
    internal val selectedBlueProdUids: MutableList<String> = mutableListOf()
    internal val selectedBlueAllProdUids: MutableList<String> = mutableListOf()

    /**
     * The gold lists, kept the same way as the blue ones. Only the lists of currentSelectedBrand
     * are checked before a reservation starts.
     */
    internal val selectedGoldProdUids: MutableList<String> = mutableListOf()
    internal val selectedGoldAllProdUids: MutableList<String> = mutableListOf()

    /**
     * Public callback slot for outside code. Both adapters get a ProdItemClickRelay built from
     * this dialog.
     */
    var onProdItemClick: ((CartProdShow) -> Unit)? = null

    /**
     * The framework dialog is the inner CartDialog, bound to the host scene and its async scope.
     * hostScene must already be set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return CartDialog(hostScene!!, hostScene!!.asyncScope)
    }

    /**
     * Runs when the buy button is tapped. It asks whether the first store of the city can take
     * the selected products. If so, or when no store id is known, it goes on to getPlans();
     * otherwise it shows a call-service tip.
     */
    fun checkStoreOccupy() {
        // Without a host there is no scope to launch the request in and no context to show the tip
        // with.
        if (hostScene == null) {
            return
        }

        // The emptiness check uses the wide list, so it passes when only package retail items are
        // checked.
        if (currentSelectedBrand == "gold") {
            if (selectedGoldAllProdUids.isEmpty()) {
                Toaster.toast(R.string.cart_toast_no_chosen_prod)
                return
            }
        } else {
            if (selectedBlueAllProdUids.isEmpty()) {
                Toaster.toast(R.string.cart_toast_no_chosen_prod)
                return
            }
        }

        // Products are picked with the narrow list, which holds only the adapter's
        // selectedItemUids.
        val cartProds = CartStore.SINGLETON.state.cartInfo.cartProds()
        val selectedProds = mutableListOf<CartProduct>()
        selectedProds.addAll(
            if (currentSelectedBrand == "gold") {
                cartProds.filter { selectedGoldProdUids.contains(it.shopCartId) }
            } else {
                cartProds.filter { selectedBlueProdUids.contains(it.shopCartId) }
            }
        )

        //选中的全是实物商品时无法预约
        val allEntity = selectedProds.all { it.isEntity }
        // all() is true on an empty list. If none of the narrow-list uids match a cart product,
        // the only-entity toast shows even though nothing physical was picked.
        if (allEntity) {
            Toaster.toast(R.string.cart_toast_only_entity)
            return
        }

        val productGroups = mutableListOf<ProductGroup>()
        // Each selected product with a shopCart becomes one ProductGroup carrying its services.
        // Products whose shopCart is null are left out of the request.
        selectedProds.forEach {
            val cart = it.shopCart ?: return@forEach

            val groupServices = cart.services.map { prodService ->
                ProductGroupService(prodService.serviceId, prodService.peopleNum, prodService.num)
            }
            val group = ProductGroup(
                cart.productId,
                cart.peopleNum,
                cart.num,
                cart.isEntity,
                cart.subPackageId,
                groupServices
            )
            productGroups.add(group)
        }

        // Only the first shop of the city is asked. An empty shop list, or a store id that is not
        // above 0, goes straight to getPlans without the check.
        val storeId = ShopStore.SINGLETON.state.cityShops.firstOrNull()?.storeId ?: 0L
        if (storeId > 0) {
            val body = ReservationOccupyPointBody(storeId, productGroups)
            hostScene?.asyncScope?.launch {
                val respProcessor = RespProcessor<Boolean>()
                respProcessor.onStart {

                }
                respProcessor.onEnd {

                }
                respProcessor.onData {
                    // True means the store can take the selection, so plans are requested; false
                    // shows only the call-service tip. This processor has no onError handler, so
                    // a failed response shows neither the tip nor the plans.
                    if (it == true) {
                        getPlans()
                    } else {
                        showOccupyTipsDialog()
                    }
                }

                // The processor's handlers are run by hand in a fixed order: onStart, then the
                // request, then the error parse, then onError or onResp followed by onData, and
                // last onEnd.
                respProcessor.onStart?.invoke()
                val resp = productStore.action.run { ProductStore.checkProductOccupy(body) }
                respProcessor.apiError = respProcessor.parseError(resp)

                if (!resp.success()) {
                    respProcessor.onError?.invoke(respProcessor.apiError)
                } else {
                    respProcessor.onResp?.invoke(resp)
                    // A successful response with null data never reaches onData, so neither
                    // getPlans nor the tip follows.
                    resp.data()?.let { data ->
                        respProcessor.onData?.invoke(data)
                    }
                }

                respProcessor.onEnd?.invoke()
            }
        } else {
            getPlans()
        }
    }

    /**
     * Checks the wide selection of the current brand and rejects physical, non-package items that
     * have no non-package service item of the same category. It then sends both brands' selections
     * and the city's stores as a plan request and passes the plans to handlePlans. Example: a
     * physical item of category 5 with a service item of category 5 passes; adding a physical item
     * of category 7 with no category-7 service gives the toast.
     */
    fun getPlans() {
        if (currentSelectedBrand == "gold") {
            if (selectedGoldAllProdUids.isEmpty()) {
                Toaster.toast(R.string.cart_toast_no_chosen_prod)
                return
            }
        } else {
            if (selectedBlueAllProdUids.isEmpty()) {
                Toaster.toast(R.string.cart_toast_no_chosen_prod)
                return
            }
        }

        // Only products in the current brand's wide list that have a shopCart are kept, so the
        // later shopCart!! calls in this check see non-null values.
        val cartProds = CartStore.SINGLETON.state.cartInfo.cartProds()
            .filter {
                if (currentSelectedBrand == "gold") {
                    selectedGoldAllProdUids.contains(it.shopCartId)
                } else {
                    selectedBlueAllProdUids.contains(it.shopCartId)
                }
            }
            .filter { it.shopCart != null }

        //非实体且不属于套餐的商品类目Id
        val nonEntityCategoryIds = cartProds
            .filter { !it.isEntity && it.shopCart!!.subPackageId == 0L }
            .map { it.categoryId }

        //实体且不属于套餐的
        val mayConflictEntityProds = cartProds
            .filter { it.isEntity && it.shopCart!!.subPackageId == 0L }

        //存在没有对应服务类目的实体商品时不可预约
        val allowOnlyEntity = mayConflictEntityProds.any { !nonEntityCategoryIds.contains(it.categoryId) }
        // A non-package physical product whose category has no matching non-package service
        // product blocks the request.
        if (allowOnlyEntity) {
            Toaster.toast(R.string.cart_toast_only_entity)
            return
        }

        hostScene!!.asyncScope.launch {
            val respProcessor = RespProcessor<Plans>()
            respProcessor.onStart {

            }
            respProcessor.onEnd {

            }
            respProcessor.onData {
                handlePlans(it)
            }

            respProcessor.onStart?.invoke()

            // Unlike the check above, the request body holds items of both brands. Each brand is
            // filtered by its own wide list, and the other brand's list keeps whatever it last
            // held.
            val cartInfo = CartStore.SINGLETON.state.cartInfo
            val blueProds = cartInfo.blue?.products?.asSequence()
                ?.filter { it.shopCart != null }
                ?.filter { selectedBlueAllProdUids.contains(it.shopCartId) }
            val blueProdBody = blueProds?.map { it.shopCart!!.toProductBody()!! }?.toList() ?: emptyList()
            val blueBody = mutableListOf<ProductBody>()
            // For each selected product that lists retail product ids, only the first id is looked
            // up among the same brand's products. Its cart entry, when present, is added as an
            // extra body. Example: retailProductIds [42, 43] adds the body of product 42 only.
            if (blueProdBody.isNotEmpty()) {
                blueBody.addAll(blueProdBody)
                blueProds?.forEach { prod ->
                    if (prod.retailProductIds.isNotEmpty()) {
                        val retailProductId = prod.retailProductIds.first()
                        cartInfo.blue?.products
                            ?.find { it.productId == retailProductId }
                            ?.let { retailProd ->
                                retailProd.shopCart?.toProductBody()?.let { blueBody.add(it) }
                            }
                    }
                }
            }

            val goldProds = cartInfo.gold?.products?.asSequence()
                ?.filter { it.shopCart != null }
                ?.filter { selectedGoldAllProdUids.contains(it.shopCartId) }
            val goldProdBody = goldProds?.map { it.shopCart!!.toProductBody()!! }?.toList() ?: emptyList()
            val goldBody = mutableListOf<ProductBody>()
            // The gold body is built the same way as the blue one, with retail lookups limited to
            // gold products.
            if (goldProdBody.isNotEmpty()) {
                goldBody.addAll(goldProdBody)
                goldProds?.forEach { prod ->
                    if (prod.retailProductIds.isNotEmpty()) {
                        val retailProductId = prod.retailProductIds.first()
                        cartInfo.gold?.products
                            ?.find { it.productId == retailProductId }
                            ?.let { retailProd ->
                                retailProd.shopCart?.toProductBody()?.let { goldBody.add(it) }
                            }
                    }
                }
            }

            // Shops are split by StoreType. Each StoreBody carries the distance from the user (0f
            // when the location is unknown), the shop's sort and its store id, and each list is
            // sorted by distance. With no location every distance is 0, and the stable sortedBy
            // keeps cityShops order.
            val cityShops = ShopStore.SINGLETON.state.cityShops
            val blueStores = cityShops
                .filter { it.storeType == StoreType.BLUE }
                .map { shop ->
                    StoreBody(
                        CityStore.SINGLETON.state.userLocation?.let { userLocation ->
                            calcDistance(userLocation, shop.latLang())
                        } ?: 0f,
                        shop.sort,
                        shop.storeId,
                    )
                }
                .sortedBy { body -> body.distance }

            val goldStores = cityShops
                .filter { it.storeType == StoreType.GOLD }
                .map { shop ->
                    StoreBody(
                        CityStore.SINGLETON.state.userLocation?.let { userLocation ->
                            calcDistance(userLocation, shop.latLang())
                        } ?: 0f,
                        shop.sort,
                        shop.storeId,
                    )
                }
                .sortedBy { body -> body.distance }

            if (CityStore.SINGLETON.state.userLocation == null) {
                cityShops.sortedBy { it.sort }
            }

            val body = PlanBody(
                cityId,
                blueBody,
                blueStores,
                goldBody,
                goldStores,
            )
            // The plan call is made directly, and its result is then fed through the processor
            // below.
            val resp = CartStore.getCartPlan(CartStore.SINGLETON.action, body)
            if (resp.success()) {
                // On success, stores tagged "crowded" in any recommended plan are saved as busy
                // ids in ShopStore. This happens before onData passes the plans to handlePlans.
                resp.data()?.let { plans ->
                    val busyStoreIds = plans.recommendPlans
                        .flatMap { plan -> plan.recommendStores }
                        .flatMap { recommendStore -> recommendStore.stores }
                        .filter { store -> store.tags.contains("crowded") }
                        .map { store -> store.storeId }
                    with(ShopStore) { ShopStore.SINGLETON.mutation.setBusyStoreIds(busyStoreIds) }
                }
            }
            respProcessor.apiError = respProcessor.parseError(resp)

            // The same manual order as in checkStoreOccupy. A failed plan response only reaches
            // onError, which is not set here.
            if (!resp.success()) {
                respProcessor.onError?.invoke(respProcessor.apiError)
            } else {
                respProcessor.onResp?.invoke(resp)
                resp.data()?.let { data ->
                    respProcessor.onData?.invoke(data)
                }
            }

            respProcessor.onEnd?.invoke()
        }
    }

    /**
     * Confirm dismisses the alert and dials the service phone number from resources; cancel only
     * dismisses it.
     */
    private fun showOccupyTipsDialog() {
        Alert.Builder(hostScene?.sceneContext!!)
            .setTitle(R.string.base_tip)
            .setContent(R.string.base_dialog_occupy_content)
            .setCancelText(R.string.base_cancel)
            .setConfirmText(R.string.base_call_phone)
            .setOnCancelClick {
                it.dismiss()
            }
            .setOnConfirmClick {
                it.dismiss()
                hostScene?.sceneContext!!.call(hostScene?.sceneContext!!.getString(R.string.base_service_phone))
            }
            .create()
            .show()
    }

    companion object {

        /**
         * The SPM strings are built from SPM_B. CUR_SPM_CLICK_SKU is "1001.1011.1011_loc2", so a
         * product click at index 3 sends "1001.1011.1011_loc2.3".
         */
        private const val SPM_B = "1011"
        private const val SPM_LOC2 = "${SPM_B}_loc2"
        private const val SPM_LOC3 = "${SPM_B}_loc3"
        private const val CUR_SPM_CLICK_SKU = "1001.$SPM_B.$SPM_LOC2"
        private const val CUR_SPM_CLICK_TO_APPOINTMENT = "1001.$SPM_B.$SPM_LOC3.3"

        //购物车页停留spm参数
        const val CUR_SPM_PAGER = "1001.$SPM_B.0.0"

        /**
         * Sets hostScene and preSpm before the dialog is created. When no spm is given, preSpm is
         * "1001.0.0.0".
         */
        fun newInstance(hostScene: BaseScene, spm: String = "1001.0.0.0"): CartSceneDialog {
            return CartSceneDialog().apply {
                this.hostScene = hostScene
                this.preSpm = spm
            }
        }
    }

    /**
     * Logs one "reservationClick" event for each selected non-package product and one for each
     * matching sub package of either brand. It then logs a single summary event with the SPM
     * values and the id lists.
     */
    private fun trackReservationClick(
        noPkgProdUids: List<String>,
        pkgIds: List<Long>,
        allProductIds: List<String>,
    ) {
        val cartInfo = CartStore.SINGLETON.state.cartInfo
        val cartProdShows = cartInfo.cartProds()
            .filter { noPkgProdUids.contains(it.shopCartId) }
        cartProdShows.forEach {
            // The brand name comes from the product's module. Any other module sends a null
            // brand_name.
            val brandName = when (it.module) {
                "himo_gold" -> "云栖馆大师"
                "himo_blue" -> "云栖馆"
                else -> null
            }

            Statist.onEvent(
                "reservationClick",
                arrayMapOf(
                    "page_type" to "购物车",
                    "category_type" to "产品",
                    "category_id" to it.productId,
                    "category_name" to it.name,
                    "brand_name" to brandName,
                ),
            )
        }

        // Both brands' sub packages are checked against the same pkgIds, and each brand's events
        // carry that brand's fixed name.
        cartInfo.blue?.subPackages
            ?.filter { pkgIds.contains(it.productSubPackageId) }
            ?.forEach {
                Statist.onEvent(
                    "reservationClick",
                    arrayMapOf(
                        "page_type" to "购物车",
                        "category_type" to "套餐",
                        "category_id" to it.productSubPackageId,
                        "category_name" to it.name,
                        "brand_name" to "云栖馆",
                    ),
                )
            }

        cartInfo.gold?.subPackages
            ?.filter { pkgIds.contains(it.productSubPackageId) }
            ?.forEach {
                Statist.onEvent(
                    "reservationClick",
                    arrayMapOf(
                        "page_type" to "购物车",
                        "category_type" to "套餐",
                        "category_id" to it.productSubPackageId,
                        "category_name" to it.name,
                        "brand_name" to "云栖馆大师",
                    ),
                )
            }

        Statist.onEvent(
            "cart_to_reservation_click",
            ArrayMap<String, Any?>().apply {
                put("cur_spm", CUR_SPM_CLICK_TO_APPOINTMENT)
                put("pre_spm", preSpm)
                // Empty id lists are left out of the map rather than sent as empty values. Package
                // ids are sent as strings.
                if (pkgIds.isNotEmpty()) {
                    put("package_ids", pkgIds.map { it.toString() })
                }
                if (allProductIds.isNotEmpty()) {
                    put("sku_ids", allProductIds)
                }
            },
        )
    }

    /**
     * The list index is appended to the SKU click SPM, so each position gets its own cur_spm
     * value.
     */
    internal fun trackProductClick(productId: Long, index: Int) {
        Statist.onEvent(
            "cart_sku_click",
            arrayMapOf(
                "content_type" to "sku",
                "content_id" to productId,
                "cur_spm" to "$CUR_SPM_CLICK_SKU.${index}",
                "pre_spm" to preSpm,
            ),
        )
    }

    internal fun trackPackageClick(subPackageId: Long, index: Int) {
        Statist.onEvent(
            "cart_sku_click",
            arrayMapOf(
                "content_type" to "套餐",
                "content_id" to subPackageId,
                "cur_spm" to "$CUR_SPM_CLICK_SKU.${index}",
                "pre_spm" to preSpm,
            ),
        )
    }

    /**
     * Sent once, from CartDialog's init block, when the inner dialog is built.
     */
    private fun trackSpmPage() {
        Statist.onEvent(
            "page_start",
            arrayMapOf(
                "cur_spm" to CUR_SPM_PAGER,
                "pre_spm" to preSpm
            ),
        )
    }

    /**
     * An inner class, so it reads and writes the outer selection lists and currentSelectedBrand
     * directly.
     */
    inner class CartDialog(
        val scene: BaseScene,
        val scope: CoroutineScope,
    ) : FullScreenDialog(scene.sceneContext!!) {

        /**
         * Set by calcPrices. It only decides whether the coupon link is shown.
         */
        private var canUserCoupon = false

        internal val binding = CartDialogCartBinding.inflate(
            layoutInflater,
            container,
            false,
        )

        /**
         * Both adapters are built lazily by provider objects given this dialog. initView is where
         * they are first touched.
         */
        internal val blueAdapter by lazy(BlueAdapterProvider(this))

        internal val goldAdapter by lazy(GoldAdapterProvider(this))

        //订单可用的优惠券
        private var usableCoupons: List<CalcUsableCoupon> = listOf()

        /**
         * renderCart goes through scope.launch, while setting the content view, tracking, view
         * wiring and the brand red-dot request run inline in the constructor.
         */
        init {
            scope.launch {
                renderCart()
            }
            setContentView(binding.root)

            trackSpmPage()
            initView()
            requestBrandRed()
        }

        /**
         * Each show re-renders with reSelected true, which restores the current city's stored
         * selection. It then marks the brand from AddToCartCask as read.
         */
        override fun show() {
            super.show()
            renderCart(true)
            markReadBrandRed(AddToCartCask.isLastAddGoldBrandToCart())
        }

        /**
         * The unread-brand list goes to showBrandRed, and a failed request goes to hideBrandRed.
         */
        private fun requestBrandRed() {
            scene.asyncScope.launch {
                RespProcessor<List<String>>()
                    .onData { showBrandRed(it, this@CartDialog) }
                    .onError { hideBrandRed(it, this@CartDialog) }
                    .request { CartStore.checkCartUnReadBrand() }
            }
        }

        fun markReadBrandRed(brand: String) {
            scene.asyncScope.launch {
                markReadBrandRedRequest(brand, this@CartDialog, this@CartSceneDialog)
            }
        }

        private fun initView() = binding.apply {
            // Both lists turn off item animation and use the same margin decoration.
            rvCartBlueProds.itemAnimator = null
            rvCartBlueProds.adapter = blueAdapter
            rvCartBlueProds.addItemDecoration(
                MarginLinearItemDecorator(dp2px(16f), dp2px(12f), dp2px(20f))
            )

            rvCartGoldProds.itemAnimator = null
            rvCartGoldProds.adapter = goldAdapter
            rvCartGoldProds.addItemDecoration(
                MarginLinearItemDecorator(dp2px(16f), dp2px(12f), dp2px(20f))
            )

            // Underlines the whole existing text of the coupon link.
            tvCouponUsable.text = SpannableStringBuilder(tvCouponUsable.text).apply {
                setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            }

            ibDelete.expandTouch()

            // Blue and gold cover clicks use different handler types, while item clicks and
            // deletes share the same types.
            blueAdapter.onProdCoverClick = CartItemClickHandler(this@CartSceneDialog, this@CartDialog)
            goldAdapter.onProdCoverClick = ProductItemClickTracker(this@CartSceneDialog, this@CartDialog)
            blueAdapter.onProdChecked = BlueSelectAllUpdater(binding, this@CartDialog, this@CartSceneDialog)
            goldAdapter.onProdChecked = GoldSelectAllUpdater(binding, this@CartDialog, this@CartSceneDialog)

            blueAdapter.onProdItemClick = ProdItemClickRelay(this@CartSceneDialog)
            goldAdapter.onProdItemClick = ProdItemClickRelay(this@CartSceneDialog)

            blueAdapter.onDeleteClick = DeleteCartItemsAlert(binding, this@CartDialog)
            goldAdapter.onDeleteClick = DeleteCartItemsAlert(binding, this@CartDialog)

            // If the adapter reports every item hidden, the box is forced back to unchecked and
            // nothing else changes. Otherwise the adapter's new selection is copied into both gold
            // lists, synced in the scope, and the price is recalculated at once.
            cbGoldSelectAll.setOnClickListener {
                if (goldAdapter.allCartHidden) {
                    cbGoldSelectAll.isChecked = false
                    return@setOnClickListener
                }
                goldAdapter.setSelectAll(cbGoldSelectAll.isChecked)
                selectedGoldAllProdUids.clear()
                selectedGoldAllProdUids.addAll(goldAdapter.selectedItemUids)
                selectedGoldAllProdUids.addAll(goldAdapter.selectedPkgRetailItemUids)
                selectedGoldProdUids.clear()
                selectedGoldProdUids.addAll(goldAdapter.selectedItemUids)
                scope.launch {
                    selectGoldCartUids(this@CartDialog)
                }
                calcPrices()
            }

            // The blue counterpart of the gold select-all listener, syncing through
            // syncBlueSelection.
            cbBlueSelectAll.setOnClickListener {
                if (blueAdapter.allCartHidden) {
                    cbBlueSelectAll.isChecked = false
                    return@setOnClickListener
                }
                blueAdapter.setSelectAll(cbBlueSelectAll.isChecked)
                selectedBlueAllProdUids.clear()
                selectedBlueAllProdUids.addAll(blueAdapter.selectedItemUids)
                selectedBlueAllProdUids.addAll(blueAdapter.selectedPkgRetailItemUids)
                selectedBlueProdUids.clear()
                selectedBlueProdUids.addAll(blueAdapter.selectedItemUids)
                scope.launch {
                    syncBlueSelection(this@CartSceneDialog, this@CartDialog)
                }
                calcPrices()
            }

            // After the user confirms, every shown item is deleted by its shopCartId, with no
            // package retail uids. An empty cart shows no alert.
            ibDelete.setOnClickListener {
                val showItems = CartStore.SINGLETON.state.cartInfo.showItems()
                if (showItems.isEmpty()) {
                    return@setOnClickListener
                }
                Alert.Builder(binding.context).apply {
                    setTitle(R.string.base_tip)
                    setContent(binding.context.resString(R.string.cart_alert_content_clear_cart))
                    setOnCancelClick { it.dismiss() }
                    setOnConfirmClick {
                        it.dismiss()
                        deleteItems(showItems.map { item -> item.shopCartId }, emptyList())
                    }
                }.create().show()
            }

            // Tracking runs before checkStoreOccupy, so the events are logged even when the check
            // then stops on an empty selection.
            btnBuy.setOnClickListener {
                if (currentSelectedBrand == "gold") {
                    trackReservationClick(
                        goldAdapter.selectedNoPkgProdUids,
                        goldAdapter.selectedPkgIds,
                        goldAdapter.selectedProductIds,
                    )
                } else {
                    trackReservationClick(
                        blueAdapter.selectedNoPkgProdUids,
                        blueAdapter.selectedPkgIds,
                        blueAdapter.selectedProductIds,
                    )
                }
                checkStoreOccupy()
            }

            // Opens the coupon page in view-only mode. It passes the ids of the coupons that
            // calcPrices found usable, the current brand's wide selection, and the package rules
            // of the cart or of the direct cart, depending on buyType.
            tvCouponUsable.setOnClickListener {
                val packageRules = if (cartStore.state.buyType == BuyType.CART) {
                    cartStore.state.cartInfo.packageRules()
                } else {
                    cartStore.state.directCartInfo.packageRules()
                }
                val calcRes = if (currentSelectedBrand == "gold") {
                    SelectedCouponInfo.CalcRes(null, -1L, selectedGoldAllProdUids, packageRules)
                } else {
                    SelectedCouponInfo.CalcRes(null, -1L, selectedBlueAllProdUids, packageRules)
                }
                val info = SelectedCouponInfo(
                    -1,
                    -1L,
                    false,
                    usableCoupons.map { it.id }.toMutableList(),
                    mutableListOf<Long>(),
                    calcRes,
                )
                scene.route(
                    "mainto://app/select_coupon?just_show=true",
                    bundleOf("selected_coupon_info" to info),
                )
            }

            // Debounced tab clicks switch the brand and mark that brand's red dot as read.
            clBlueBrandTab.debounceClick {
                renderBrandTab("blue")
                markReadBrandRed("blue")
            }
            clGoldBrandTab.debounceClick {
                renderBrandTab("gold")
                markReadBrandRed("gold")
            }
        }

        /**
         * When a brand's cart is missing, only the other brand is shown: blue if it exists, else
         * gold, even when gold is null too. That tab is pinned to the parent start, and the brand
         * argument is ignored. When both exist, both tabs show and the argument picks the brand.
         * The chosen brand's select-all box, adapter, selection and prices are then refreshed.
         */
        fun renderBrandTab(brand: String, reSelected: Boolean = false) {
            val cartGroup = cartStore.state.cartInfo
            val blueCart = cartGroup.blue
            val goldCart = cartGroup.gold
            currentSelectedBrand = brand
            if (blueCart == null || goldCart == null) {
                binding.brandDivider.isVisible = false
                if (blueCart != null) {
                    currentSelectedBrand = "blue"
                    binding.clBlueBrandTab.apply {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                            endToStart = ConstraintLayout.LayoutParams.UNSET

                            val wm =
                                sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val point = Point()
                            wm.defaultDisplay.getSize(point)
                            // The single tab takes a third of the display width, so a 1080 px wide
                            // display gives 360 px.
                            width = point.x / 3
                        }
                    }
                    binding.clBlueBrandTab.isVisible = true
                    binding.clGoldBrandTab.isVisible = false
                    binding.ivBlueBrandSelected.isVisible = true
                    binding.ivBlueBrand.setImageResource(R.drawable.cart_ic_blue_logo_selected)
                    binding.rvCartBlueProds.isVisible = true
                    binding.cbBlueSelectAll.isVisible = true
                    binding.rvCartGoldProds.isVisible = false
                    binding.cbGoldSelectAll.isVisible = false
                } else {
                    currentSelectedBrand = "gold"
                    binding.clGoldBrandTab.apply {
                        updateLayoutParams<ConstraintLayout.LayoutParams> {
                            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                            startToEnd = ConstraintLayout.LayoutParams.UNSET
                            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID

                            endToEnd = ConstraintLayout.LayoutParams.UNSET
                            val wm =
                                sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                            val point = Point()
                            wm.defaultDisplay.getSize(point)
                            width = point.x / 3
                        }
                    }
                    binding.clGoldBrandTab.isVisible = true
                    binding.clBlueBrandTab.isVisible = false
                    binding.ivGoldBrandSelected.isVisible = true
                    binding.ivGoldBrand.setImageResource(R.drawable.cart_ic_gold_logo_selected)
                    binding.rvCartGoldProds.isVisible = true
                    binding.cbGoldSelectAll.isVisible = true
                    binding.rvCartBlueProds.isVisible = false
                    binding.cbBlueSelectAll.isVisible = false
                }
            } else {
                binding.clBlueBrandTab.isVisible = true
                binding.clGoldBrandTab.isVisible = true
                binding.brandDivider.isVisible = true

                if (brand == "gold") {
                    currentSelectedBrand = "gold"
                    binding.ivGoldBrandSelected.isVisible = true
                    binding.ivGoldBrand.setImageResource(R.drawable.cart_ic_gold_logo_selected)
                    binding.ivBlueBrandSelected.isVisible = false
                    binding.ivBlueBrand.setImageResource(R.drawable.cart_ic_blue_logo_default)
                    binding.rvCartGoldProds.isVisible = true
                    binding.cbGoldSelectAll.isVisible = true
                    binding.rvCartBlueProds.isVisible = false
                    binding.cbBlueSelectAll.isVisible = false
                } else {
                    currentSelectedBrand = "blue"
                    binding.ivBlueBrandSelected.isVisible = true
                    binding.ivBlueBrand.setImageResource(R.drawable.cart_ic_blue_logo_selected)
                    binding.ivGoldBrandSelected.isVisible = false
                    binding.ivGoldBrand.setImageResource(R.drawable.cart_ic_gold_logo_default)
                    binding.rvCartBlueProds.isVisible = true
                    binding.cbBlueSelectAll.isVisible = true
                    binding.rvCartGoldProds.isVisible = false
                    binding.cbGoldSelectAll.isVisible = false
                }
            }

            if (currentSelectedBrand == "gold") {
                // The box is set from isAllSelected before the adapter gets the new cart.
                // resetSelected sets it again when reSelected is true.
                binding.cbGoldSelectAll.isChecked = goldAdapter.isAllSelected
                goldAdapter.update(goldCart)
                resetSelected(reSelected)
                calcPrices()
            } else {
                binding.cbBlueSelectAll.isChecked = blueAdapter.isAllSelected
                blueAdapter.update(blueCart)
                resetSelected(reSelected)
                calcPrices()
            }
        }

        /**
         * Dismissal is posted to the host scene's async scope instead of running at once.
         */
        override fun dismiss() {
            scene.asyncScope.launch {
                super@CartDialog.dismiss()
            }
        }

        /**
         * An empty cart shows the empty state, hides the tip, delete button and brand tabs,
         * disables buy and the current brand's select-all box, and shows a zero total. Otherwise
         * the content is shown and the brand from AddToCartCask is rendered.
         */
        internal fun renderCart(reSelected: Boolean = false) = binding.run {
            if (cartStore.state.cartInfo.isEmpty()) {
                stateProds.showEmpty()

                tvTipOnePeople.visibility = View.GONE

                ibDelete.visibility = View.GONE

                btnBuy.isEnabled = false
                tvTotalPrice.text = context.resString(R.string.base_format_price_2_float, 0F)
                if (currentSelectedBrand == "gold") {
                    cbGoldSelectAll.isEnabled = false
                    cbGoldSelectAll.isChecked = false
                } else {
                    cbBlueSelectAll.isEnabled = false
                    cbBlueSelectAll.isChecked = false
                }

                clBrandTab.visibility = View.GONE
            } else {
                stateProds.showContent()
                llTitle.visibility = View.VISIBLE

                tvTipOnePeople.visibility = View.VISIBLE

                ibDelete.visibility = View.VISIBLE
                clBrandTab.visibility = View.VISIBLE
                renderBrandTab(AddToCartCask.isLastAddGoldBrandToCart(), reSelected)
            }
        }

        /**
         * Only when reSelected is true are both lists of the current brand replaced by the set
         * stored for the selected city. The city id falls back to 0, and a missing entry clears
         * the lists.
         */
        private fun resetSelected(reSelected: Boolean) {
            if (reSelected) {
                val cityId = CityStore.SINGLETON.state.selectedCity?.cityId ?: 0L
                if (currentSelectedBrand == "gold") {
                    val cartGoldUids =
                        cartStore.state.selectedCartGoldProdUids[cityId]
                            ?: setOf()
                    selectedGoldProdUids.clear()
                    selectedGoldProdUids.addAll(cartGoldUids)

                    selectedGoldAllProdUids.clear()
                    selectedGoldAllProdUids.addAll(cartGoldUids)
                    binding.cbGoldSelectAll.isChecked = goldAdapter.isAllSelected
                } else {
                    val cartBlueUids =
                        cartStore.state.selectedCartBlueProdUids[cityId]
                            ?: setOf()

                    selectedBlueProdUids.clear()
                    selectedBlueProdUids.addAll(cartBlueUids)

                    selectedBlueAllProdUids.clear()
                    selectedBlueAllProdUids.addAll(cartBlueUids)
                    binding.cbBlueSelectAll.isChecked = blueAdapter.isAllSelected
                }
            }
        }

        /**
         * Reads the adapters' selections, not the outer lists. Usable coupons come from Calculator
         * over the selected products and the package rules of their distinct sub package ids. The
         * total is the sum of originCalcPrice over selected items and selected package retail
         * SKUs, minus the adapter's packageDiscount. Example: items 100 and 50, a retail SKU 30
         * and a discount of 20 show 160.
         */
        fun calcPrices() = binding.run {
            val cartInfo = CartStore.SINGLETON.state.cartInfo
            val selectedCartProds = cartInfo.cartProds()
                .filter {
                    if (currentSelectedBrand == "gold") {
                        goldAdapter.selectedItemUids.contains(it.shopCartId)
                    } else {
                        blueAdapter.selectedItemUids.contains(it.shopCartId)
                    }
                }

            usableCoupons = Calculator.usableCoupons(
                null,
                null,
                selectedCartProds,
                UserStore.SINGLETON.state.usableCoupons,
                cartInfo.filteredPackageRules(
                    selectedCartProds
                        .mapNotNull { it.shopCart?.subPackageId }
                        .distinct()
                ),
            )
            canUserCoupon = usableCoupons.isNotEmpty()

            tvCouponUsable.visibility = if (canUserCoupon) View.VISIBLE else View.GONE

            var totalPrice = 0f
            cartInfo.cartProds()
                .forEach { prod ->
                    if (currentSelectedBrand == "gold") {
                        if (goldAdapter.selectedItemUids.contains(prod.shopCartId)) {
                            totalPrice += prod.originCalcPrice
                        }
                    } else {
                        if (blueAdapter.selectedItemUids.contains(prod.shopCartId)) {
                            totalPrice += prod.originCalcPrice
                        }
                    }
                }

            cartInfo.pkgRetailSkus()
                .forEach { pkgSku ->
                    if (currentSelectedBrand == "gold") {
                        if (goldAdapter.selectedPkgRetailItemUids
                                .contains(pkgSku.retailShopCartId)
                        ) {
                            totalPrice += pkgSku.originCalcPrice
                        }
                    } else {
                        if (blueAdapter.selectedPkgRetailItemUids
                                .contains(pkgSku.retailShopCartId)
                        ) {
                            totalPrice += pkgSku.originCalcPrice
                        }
                    }
                }

            val packageDiscount = if (currentSelectedBrand == "gold") {
                goldAdapter.packageDiscount
            } else {
                blueAdapter.packageDiscount
            }

            tvTotalPrice.text =
                context.resString(R.string.base_format_price_2_float, totalPrice - packageDiscount)
            // Buy is enabled from the total before the package discount, so a positive subtotal
            // enables it.
            btnBuy.isEnabled = totalPrice > 0
        }

        /**
         * Runs the top-level deleteItems in the scope and then re-renders without restoring the
         * stored selection. The returned Job lets callers wait for both steps.
         */
        fun deleteItems(ids: List<String>, pkgRetailUids: List<String>): Job = scope.launch {
            deleteItems(this@CartSceneDialog, this@CartDialog, ids, pkgRetailUids)
            renderCart()
        }
    }
}

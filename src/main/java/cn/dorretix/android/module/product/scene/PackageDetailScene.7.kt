package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.base.http.processResp
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.api.body.ProductGroup
import cn.dorretix.android.bu.product.api.body.ProductGroupService
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import kotlin.math.max

import kotlinx.coroutines.launch

class PackageDetailScene : BaseScene() {

    private val likeProductList = ArrayList<Product>()

    @JvmField
    var module: ProductModule? = null

    @JvmField
    var selectedPackageCategoryList: MutableList<SubPackageCategoryVisible> = mutableListOf()

    internal val pagingProductRequest = ProductAdvancedQueryRequest(
        page = PageRequestBody(
            pageNum = 1,
            pageSize = Pagination.LIMIT
        ),
        module = null,
        minPrice = null,
        sale = false,
        bestSeller = false,
        isDemo = false
    )

    private var _packageCacheVisible: PackageCacheVisible? = null
    /**
     * Throws if read before _packageCacheVisible is assigned.
     */
    private val packageCacheVisible get() = _packageCacheVisible!!

    private fun getPackageCache() = _packageCacheVisible!!.packageCache

    // 所有的平铺子套餐
    private val __subPackageList by lazy { getPackageCache().subPackageList }

    private val subPackageCategoryCacheList
            by lazy { __subPackageList.flatMap { it.categoryCacheList } }

    // 所有的平铺信息可选择的套餐品类
    private val subPackageCategoryOptionCacheList
            by lazy { subPackageCategoryCacheList.filter { it.checkOptionalCache() } }

    // 所有的平铺可选择的品类套餐
    private val subPackageProductOptionalCacheList
            by lazy { subPackageCategoryOptionCacheList.filter { it.checkProdOptionalCache() } }

    // 所有的平铺已选子类套餐结构
    private val subPackageProductCacheList
            by lazy {
                (selectedPackageCategoryList + subPackageProductOptionalCacheList
                    .filter { it.categoryUniqueId.isNotEmpty() }).distinct().map {
                        // Throws if a selected categoryUniqueId has no match in the flattened
                        // category cache.
                        val subPackage = subPackageCategoryCacheList
                            .find { c -> c.categoryUniqueId == it.categoryUniqueId }!!
                            .subPackage
                        SubPackageCategoryVisible(
                            it.categoryUniqueId,
                            it.subPackageId,
                            subPackage,
                            it.product
                        )
                    }
            }

    internal val subPackageProductOptionalList get() = subPackageProductOptionalCacheList.map { it.product }

    private val selectedSubPackageIdSet
            by lazy { subPackageProductCacheList.map { it.subPackageId }.toSet() }

    // 所有的已选套餐服务
    internal val subPackageProductGroupCacheList get() =
        selectedPackageGroupList.isNotEmpty()

    internal var selectedPackagePeopleNumList: List<SubPackageProductPeopleNumVisible> = mutableListOf()

    internal var selectedPackageGroupList: List<SubPackageProductGroupVisible> = mutableListOf()

    // 判断所有的平铺信息可选择的套餐品类已完全加入套餐中
    internal val checkSubPackageProdOptional: Boolean get() {
        // True only when every optional category product appears in the selection with the same
        // subPackageId and categoryUniqueId. It is also true when there are no optional items.
        return subPackageProductOptionalCacheList.all {
            selectedPackageCategoryList.any { sc -> sc.subPackageId == it.subPackageId && sc.categoryUniqueId == it.categoryUniqueId }
        }
    }

    // 判断所有的平铺信息可选择的套餐品类均为必填或者均为选填
    internal val checkSubPackageProdOptionalRequired: Boolean get() {
        // An empty selection counts as required. Otherwise, the first selected item decides
        // whether every item must be required (1) or every item must be optional (0).
        val isRequired = selectedPackageCategoryList.isEmpty() ||
                (selectedPackageCategoryList.first()
                    .subPackage.packageBaseVisible.requiredPurchase == 1)
        return selectedPackageCategoryList.all { it.subPackage.packageBaseVisible.requiredPurchase == if (isRequired) 1 else 0 }
    }

    internal var marketingActivityList: List<MarketingActivity> =  mutableListOf()

    private val shopCartProds: List<CartProduct> = mutableListOf()
    private val shopCartRetailSkus: List<CartRetailSku> =  mutableListOf()

    private fun checkStoreOccupy(occupyStoreId: Long) {
        // Items are ordered by reservedSeq, and null values sort first, so the request lists
        // products in reservation order.
        val reservationOccupyPointBody = ReservationOccupyPointBody(
            occupyStoreId,
            selectedPackageCategoryList
                .sortedBy { it.product?.reservedSeq }
                .flatMap { subPackage ->
                    val product = subPackage.product ?: return@flatMap emptyList()
                    // Fallback head count when no people-number entry matches this sub-package
                    // item: at least 1, even if showDefaultNum is 0 or negative.
                    var num = max(1, product.showDefaultNum)
                    val f = selectedPackagePeopleNumList.filter {
                        it.subPackageId == subPackage.subPackageId && it.categoryId == product.categoryId &&
                                it.categoryUniqueId == subPackage.categoryUniqueId && it.productId == product.productId
                    }
                    // Only the first two matching entries are summed; any further matches are
                    // ignored. For example, entries of 2 and 3 give num = 5.
                    if (f.size > 1) {
                        num = f[0].num + f[1].num
                    } else if (f.size == 1) {
                        // With exactly one match the list is never empty, so the miniPeopleNum
                        // fallback cannot be reached here.
                        num = f.firstOrNull()?.num ?: product.miniPeopleNum
                    }

                    // Only the first matching group is used; its serviceIdList becomes the
                    // services of this product.
                    val groups = selectedPackageGroupList.find {
                        it.subPackageId == subPackage.subPackageId && it.categoryId == product.categoryId &&
                                it.categoryUniqueId == subPackage.categoryUniqueId && it.productId == product.productId
                    }

                    listOf(
                        ProductGroup(
                            productId = product.productId,
                            num = num,
                            packageNum = 1,
                            managed = product.isEntity(),
                            subPackageId = subPackage.subPackageId,
                            services = groups?.serviceIdList?.map {
                                // Each selected service takes the same head count as its product,
                                // so a product with num 5 books each of its services for 5.
                                ProductGroupService(
                                    serviceId = it,
                                    num = num,
                                    packageNum = 1,
                                )
                            } ?: emptyList(),
                        )
                    )
                }
        )

        asyncScope.launch {
            // The progress dialog cannot be cancelled, so the user waits until the occupy check
            // finishes before acting again.
            processResp({ productStore.action.checkProductOccupy(reservationOccupyPointBody) }) {
                onStart {
                    showProgressDialog(cancelable = false)
                }
                onEnd {
                    dismissProgressDialog()
                }
                onData {
                    // Storing the response also updates the cache flow that Observer collects. The
                    // event carries true only when no product failed the check.
                    occupiedRespCache.value = it
                    PackageOccupyResultEvent(it.errorProductList.isEmpty()).post()
                }
            }
        }
    }

    private val occupiedRespCache = object : Cache<ReservationOccupiedPointResp>() {
        override val key: String = "ProductDetail:occupied"

        override fun getDefaultNewValue() = ReservationOccupiedPointResp(emptyList())

        // Only a response with failed products is kept. A null or empty result deletes the key, so
        // a later read falls back to the empty default.
        override fun setValue(value: ReservationOccupiedPointResp?) {
            val errorProductList = value?.errorProductList
            val key = key
            if (errorProductList != null && errorProductList.isNotEmpty()) {
                set(key, value)
            } else {
                delete(key)
            }
        }

        override fun getValue() = get(key)
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    private inner class Observer : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            occupiedRespCache.flow.onEach {
                updateViewState {
                    // If no selected category still matches a failed product or service, the stale
                    // result is reset to empty before it is pushed to the view state.
                    if (!selectedPackageCategoryList.any { s ->
                            occupiedRespCache.value.errorProductList.any { p -> s.productId == p.productId } ||
                                    occupiedRespCache.value.errorServiceList.any { p -> s.productId == p.productId }
                        }) {
                        occupiedRespCache.value = ReservationOccupiedPointResp(emptyList())
                    }
                    copy(
                        occupiedResp = occupiedRespCache.value
                    )
                }
            }.keepLaunchedIn(this@PackageDetailScene)

            // Each selected category runs a check in its own child coroutine and sends 1 when a
            // sub-package collection activity applies to it. The first one is matched either by
            // excluded goods or by excluded categories.
            channelFlow<Any> {
                selectedPackageCategoryList.forEach { scId ->
                    launch {
                        if (marketingActivityList.any { ac -> ac.targetType == ActivityTargetTypeEnum.COLLECT_SUB_PACKAGE.value && ac.targetId == scId.subPackageId && ac.activityExcludedGoodsList.none { ag -> ag.excludedGoodsId == scId.productId } }) {
                            send(1)
                        } else if (marketingActivityList.any { ac -> ac.targetType == ActivityTargetTypeEnum.COLLECT_SUB_PACKAGE.value && ac.targetId == scId.subPackageId && ac.activityExcludedCategoriesList.none { ag -> ag.excludedCategoriesId == scId.product.categoryId } }) {
                            send(1)
                        }
                    }
                }
            }.take(1).onCompletion {
                updateViewState {
                    copy(
                        activityCouponAvailableList = if (it == null) {
                            // For each selected category, the coupon tag is "receivable" when any
                            // matching activity uses the couponsJump rule, and "limit" otherwise.
                            // Here an activity must pass both exclusion lists.
                            selectedPackageCategoryList.map { sub ->
                                val rule = marketingActivityList.filter { ac ->
                                    ac.targetType == ActivityTargetTypeEnum.COLLECT_SUB_PACKAGE.value &&
                                            ac.targetId == sub.subPackageId && ac.activityExcludedGoodsList.none { ag -> ag.excludedGoodsId == sub.productId } &&
                                            ac.activityExcludedCategoriesList.none { ag -> ag.excludedCategoriesId == sub.product.categoryId }
                                }
                                if (rule.any { r -> r.ruleType == "couponsJump" }) {
                                    sub to R.string.base_coupon_receivable_tag
                                } else sub to R.string.base_coupon_limit_tag
                            }
                        } else emptyList()
                    )
                }
            }.keepLaunchedIn(this@PackageDetailScene)
        }
    }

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

    internal fun directBuy() {
        asyncScope.launch {
            val blueProds = shopCartProds.filter { it.module == "blue" }
            val goldProds = shopCartProds.filter { it.module == "gold" }
            val blueReytailSkus = shopCartRetailSkus.filter { it.module == "blue" }
            val goldReytailSkus = shopCartRetailSkus.filter { it.module == "gold" }
            // Each sub-package is listed once even when several of its categories are selected.
            // The same list is given to both cart modules.
            val subPackageUnique = selectedPackageCategoryList.distinctBy { it.subPackage }.map { it.subPackage }
            with(CartStore) {
                // The direct-purchase cart is replaced before getPlans runs, so the plans are
                // built from this cart.
                CartStore.SINGLETON.mutation.setDirectCartModule(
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
}

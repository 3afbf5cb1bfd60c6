/*
 * Lets the user configure products of one ProductCategory in a bottom sheet, covering base
 * products, people counts, group services, gongge services and retail SKUs. The choice is priced
 * live, then added to or updated in the cart, or sent on to a reservation purchase. The outer
 * SceneDialog only stores launch parameters set by newInstance, and the inner ChooseProductDialog
 * owns the selected* lists that all rendering reads. Setup runs in a fixed order: retail map, then
 * views and adapters, then the default selection, then cart data applied asynchronously. Selection
 * changes end in calcPrice, which rebuilds shopCartProds for submit and updateCart.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.collection.arrayMapOf
import androidx.recyclerview.widget.LinearLayoutManager

import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.dialog.Modal
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.CalcResult
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.cart.model.ext.count
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.product.api.body.ProductGroup
import cn.dorretix.android.bu.product.api.body.ProductGroupService
import cn.dorretix.android.bu.product.api.body.ReservationOccupyPointBody
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.model.ShopCartProduct
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.bu.product.state.ProductStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.service.chooseproduct.R
import cn.dorretix.android.service.chooseproduct.adapter.ChooseProductTypeImgAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductGongGeAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductGroupAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductLabelAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductPeopleNumberAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductTypeTipsAdapter
import cn.dorretix.android.service.chooseproduct.adapter.RetailSkuAdapter
import cn.dorretix.android.service.chooseproduct.databinding.ChooseProductDialogChooseProductBinding
import cn.dorretix.android.service.chooseproduct.model.GongGeDisableStatus
import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible
import cn.dorretix.android.service.chooseproduct.model.ProductImgVisible
import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible
import cn.dorretix.android.service.chooseproduct.model.ProductSkuVisible
import cn.dorretix.android.service.chooseproduct.model.ProductSkuVisibleItem
import cn.dorretix.android.service.chooseproduct.utils.Add2CartAnimator
import cn.dorretix.android.service.chooseproduct.utils.ext.toCartProd
import cn.dorretix.android.service.chooseproduct.utils.ext.toProduct
import cn.dorretix.android.third.statistic.Statist
import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.cart.api.body.UpdateShopCartBody
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import kotlinx.coroutines.CoroutineScope

import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import java.util.UUID

import kotlinx.coroutines.launch

/**
 * Carries the launch parameters that newInstance assigns. onCreateDialog builds the inner
 * ChooseProductDialog, whose init reads these fields at once, so they must all be set before the
 * dialog is created.
 */
class ChooseProductSceneDialog : SceneDialog() {

    /**
     * Supplies every base and retail child, the module and the multiple flag. The inner dialog's
     * init reads it, so leaving it unset throws UninitializedPropertyAccessException when the
     * dialog is created.
     */
    lateinit var productCategory: ProductCategory
    /**
     * Sent as the city in updateCart's request body.
     */
    var cityId: Long = 0
    /**
     * 0 means no store. Above 0, styling and brand name follow moduleOfFromStore, and intoCalcRule
     * prices against the matching shop from ShopStore's city list. submit also checks occupancy at
     * this store instead of at the city's first shop.
     */
    var storeId: Long = 0
    /**
     * Read only when storeId > 0, to choose gold or blue styling, price text and brand name. A
     * null value counts as not gold.
     */
    private var moduleOfFromStore: ProductModule? = ProductModule.HIMO_BLUE
    /**
     * SHOPPING_CART sends submit to add2Cart or updateCart. Every other value goes through the
     * reservation path, with an occupancy check or directBuy.
     */
    private var source: ProductSelectorSource = ProductSelectorSource.APPOINTMENT
    /**
     * Picks updateCart over add2Cart in submit and sets the shoppingcart_entrance label in
     * tracking. Together with a non-empty preShopCartId, it switches renderRetailModule to its
     * per-product visibility rule.
     */
    private var isUpdateCart: Boolean = false
    /**
     * Id of the cart line being edited; empty means none. When set, handlerCartInfo keeps only
     * that line, skips sorting and copies its package ids. updateCart sends it both as the line's
     * shopCartId and as the id to replace.
     */
    var preShopCartId: String = ""
    /**
     * View that the add-to-cart animation targets in setAdd2CartAnimation. The inner dialog
     * receives it through its constructor, and null is allowed.
     */
    private var cartView: View? = null
    /**
     * In handlerCartInfo, PACKAGE keeps only cart lines with subPackageId > 0, and
     * PRODUCT_CATEGORY keeps only lines whose subPackageId is exactly 0.
     */
    private var shopCartProductFrom: ShopCartProductFromType = ShopCartProductFromType.PRODUCT_CATEGORY

    val productStore = ProductStore()

    /**
     * Maps a base product id to the retail (isEntity) child named first in its retailProductIds,
     * and is filled only for single-choice categories. handlerCartInfo puts the mapped product
     * first among retail selections. When a cart line is being edited, renderRetailModule hides
     * retail views for a product with no entry.
     */
    private val prodRequiredRetailProdMap = mutableMapOf<Long, Product>()

    /**
     * hostScene must be set, which newInstance does; otherwise the !! throws. Each call builds a
     * fresh inner dialog, so its selection lists start empty and are filled again from defaults
     * and cart data.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ChooseProductDialog(hostScene!!, cartView)
    }

    /**
     * Fired once from the inner dialog's init. pre_spm is the spm that newInstance received, which
     * defaults to 1001.0.0.0.
     */
    private fun trackSpmPage() {
        Statist.onEvent(
            "page_start", arrayMapOf(
                "cur_spm" to CUR_SPM_PAGER,
                "pre_spm" to preSpm
            )
        )
    }

    companion object {
        private const val SPM_D = "1"
        private const val SPM_B = "1010"
        private const val SPM_C = "1010"

        /**
         * Expands to 1001.1010.0.0 for the page event and to 1001.1010.1010.1 for the submit-type
         * events.
         */
        const val CUR_SPM_PAGER = "1001.$SPM_B.0.0"
        const val CUR_SPM_CONFIRM = "1001.$SPM_B.$SPM_C.$SPM_D"
        /**
         * Reported as brand_name. getBrandNameOfChinese picks the gold label when its gold test
         * passes and the blue label otherwise.
         */
        const val HIMO_NAME_BLUE = "示例品牌"
        const val HIMO_NAME_GOLD = "示例高端品牌"

        /**
         * The dialog has a no-argument constructor, so every parameter is applied with apply after
         * construction. storeId 0 means no store and moduleOfFromStore defaults to HIMO_BLUE. An
         * empty preShopCartId means a new selection, and spm is kept as preSpm for tracking.
         */
        fun newInstance(
            hostScene: BaseScene,
            cityId: Long,
            storeId: Long = 0L,
            moduleOfFromStore: ProductModule? = ProductModule.HIMO_BLUE,
            source: ProductSelectorSource,
            productCategory: ProductCategory,
            isUpdateCart: Boolean,
            preShopCartId: String = "",
            shopCartProductFrom: ShopCartProductFromType = ShopCartProductFromType.PRODUCT_CATEGORY,
            cartView: View? = null,
            spm: String = "1001.0.0.0",
        ): ChooseProductSceneDialog {
            return ChooseProductSceneDialog().apply {
                this.hostScene = hostScene
                this.cityId = cityId
                this.storeId = storeId
                this.moduleOfFromStore = moduleOfFromStore
                this.source = source
                this.productCategory = productCategory
                this.isUpdateCart = isUpdateCart
                this.preShopCartId = preShopCartId
                this.shopCartProductFrom = shopCartProductFrom
                this.cartView = cartView
                this.preSpm = spm
            }
        }
    }

    /**
     * Origin of the cart lines this dialog edits, checked by handlerCartInfo's subPackageId
     * filter.
     */
    enum class ShopCartProductFromType {
        PRODUCT_CATEGORY, PACKAGE
    }

    /**
     * Declared inner so it can read the outer launch fields and prodRequiredRetailProdMap;
     * scene.sceneContext must be non-null when it is constructed. The selected* lists hold the
     * current choice and adapters receive it through replace and replaceDefaultData. Price and
     * image strip are always recomputed from the lists.
     */
    inner class ChooseProductDialog(val scene: BaseScene, private val cartView: View?) :
        FullScreenDialog(scene.sceneContext!!) {
        /**
         * Inflated in a field initializer so it already exists when init calls setContentView and
         * sizes the root.
         */
        val binding: ChooseProductDialogChooseProductBinding =
            ChooseProductDialogChooseProductBinding.inflate(layoutInflater, container, false)
        /**
         * Both are created on first access. add2CartAnimator is first touched in
         * setAdd2CartAnimation, and modal is dismissed by updateCart when no line has shop info.
         */
        val add2CartAnimator: Add2CartAnimator by lazy(Add2CartAnimatorFactory(this))
        val modal: Modal by lazy(ModalFactory(this))

        /**
         * Chosen base products. When this list is empty, dispatcherProduct resets everything and
         * disables submit. With two or more products, intoCalcRule shows the rule-based discount
         * tip.
         */
        val selectedProductList = mutableListOf<Product>()
        private lateinit var productLabelAdapter: ProductLabelAdapter
        /**
         * Set by handlerCartInfo to the number of products loaded from the cart. add2Cart
         * subtracts it when it projects the cart size against MAX_CART_COUNT.
         */
        private var productVisibleCount = 0

        // 是否多选零售或者单选产品是否支持零售
        val selectedRetailProductList = mutableListOf<Product>() // 选中的零售电子卡
        lateinit var retailSkuLabelAdapter: ProductLabelAdapter
        private lateinit var retailSkuAdapter: RetailSkuAdapter

        /**
         * One entry per product and config id. configId -1 marks a plain people count taken from a
         * cart line without a counter map. calcPrice, checkStoreOccupy and tracking add up only
         * the first two entries of a product.
         */
        val selectedPeopleNumList = mutableListOf<ProductNumConfigVisible>()
        private lateinit var peopleNumberAdapter: ProductPeopleNumberAdapter

        lateinit var productGroupAdapter: ProductGroupAdapter
        /**
         * Chosen group service ids per product. When a product has no entry yet and its first
         * group is required, that group's first service is added as a default.
         */
        val selectedGroupList = mutableListOf<ProductGroupVisible>()

        /**
         * A retail product with its chosen SKU items and quantities. calcPrice turns each entry
         * into one retail cart line.
         */
        val selectedSkuList = mutableListOf<ProductSkuVisible>()

        /**
         * Chosen gongge option per product. Readers take the first entry for a product, and
         * changeGongGeStatus removes a product's entries when its people count exceeds the
         * service's maxPeople.
         */
        val selectedGongGeServiceList = mutableListOf<ProductGongGeVisible>()
        private lateinit var productGongGeAdapter: ProductGongGeAdapter

        lateinit var productTypeTipsAdapter: ProductTypeTipsAdapter

        private lateinit var productImgAdapter: ChooseProductTypeImgAdapter

        /**
         * Output of calcPrice, cleared and rebuilt on every call. submit does nothing while it is
         * empty, and updateCart takes its shop info from it.
         */
        val shopCartProds = mutableListOf<CartProduct>()
        private val shopCartRetailProducts = mutableListOf<ShopCartProduct>() // 零售产品
        /**
         * Stay 0 unless handlerCartInfo loads a specific cart line (preShopCartId set). updateCart
         * always sends them.
         */
        var packageId = 0L
        var subPackageId = 0L

        init {
            setContentView(binding.root)
            val wm = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            val width = Point().apply { wm.defaultDisplay.getSize(this) }.x
            val wm1 = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            // Height is two thirds of the display height, divided before multiplying, plus the
            // status bar. Example: a 2340 px display with an 80 px status bar gives 2340 / 3 * 2 +
            // 80 = 1640 px. A 2341 px display also gives 1640, because integer division drops the
            // remainder.
            val height = (Point().apply { wm1.defaultDisplay.getSize(this) }.y / 3 * 2) + BaseApp.STATUS_HEIGHT
            val params = FrameLayout.LayoutParams(width, height).apply {
                // Pins the sheet to the bottom of the full-screen container; the width is the full
                // display width.
                gravity = Gravity.BOTTOM
            }
            binding.root.layoutParams = params

            // handler数据
            handlerProductRequiredRetailProd() // 处理依赖零售的产品map
            renderRetailModule() // 处理零售module
            renderBaseView() // 处理view头部数据
            renderBaseData() // 处理基础数据

            trackSpmPage()

            // Starts ApplyCartInfo for this dialog on the scene's async scope, once the
            // synchronous defaults above are in place.
            scene.asyncScope.launch {
                ApplyCartInfo(this@ChooseProductDialog)(this)
            }
        }

        /**
         * Rebuilds every selection list and adapter from the cart contents. An empty cart, or no
         * matching line, leaves the renderBaseData defaults on screen and only recalculates the
         * price. After matching, base and retail lines are mapped back to this category's Product
         * objects. Then each section is refilled in turn, and retail visibility, images and price
         * are refreshed last, since they read the lists set above.
         */
        fun handlerCartInfo(cartInfo: Cart) {
            if (cartInfo.isEmpty()) {
                calcPrice()
                return
            }

            // 当前选中的购物车产品
            val cartProdData: List<CartProduct>?
            when {
                // Four cases: gold or blue cart, crossed with category lines (subPackageId 0) or
                // package lines (subPackageId > 0). A missing gold or blue cart counts as an empty
                // product list. Without preShopCartId, every matching line is kept and sorted with
                // CartProductSortDescendingComparator. With it, only that line survives and the
                // order is left as is.
                productCategory.module == ProductModule.HIMO_GOLD && shopCartProductFrom != ShopCartProductFromType.PACKAGE -> {
                    val shopCartInfoGold = cartInfo.gold
                    cartProdData = filterCartProducts(
                        products = shopCartInfoGold?.products ?: emptyList(),
                        subPackageRequired = false,
                        matchShopCartId = preShopCartId.isNotEmpty()
                    ).let {
                        if (preShopCartId.isEmpty()) it.sortedWith(CartProductSortDescendingComparator<CartProduct>()) else it
                    }
                }
                // Category lines for any module other than HIMO_GOLD, read from the blue cart.
                shopCartProductFrom != ShopCartProductFromType.PACKAGE -> {
                    val shopCartInfoBlue = cartInfo.blue
                    cartProdData = filterCartProducts(
                        products = shopCartInfoBlue?.products ?: emptyList(),
                        subPackageRequired = false,
                        matchShopCartId = preShopCartId.isNotEmpty()
                    ).let {
                        if (preShopCartId.isEmpty()) it.sortedWith(CartProductSortDescendingComparator<CartProduct>()) else it
                    }
                }
                // Package lines of a HIMO_GOLD category, read from the gold cart.
                productCategory.module == ProductModule.HIMO_GOLD && shopCartProductFrom == ShopCartProductFromType.PACKAGE -> {
                    val shopCartInfoGold = cartInfo.gold
                    cartProdData = filterCartProducts(
                        products = shopCartInfoGold?.products ?: emptyList(),
                        subPackageRequired = true,
                        matchShopCartId = preShopCartId.isNotEmpty()
                    ).let {
                        if (preShopCartId.isEmpty()) it.sortedWith(CartProductSortDescendingComparator<CartProduct>()) else it
                    }
                }
                else -> {
                    // Remaining case: package lines of a category that is not HIMO_GOLD, read from
                    // the blue cart.
                    val shopCartInfoBlue = cartInfo.blue
                    cartProdData = filterCartProducts(
                        products = shopCartInfoBlue?.products ?: emptyList(),
                        subPackageRequired = true,
                        matchShopCartId = preShopCartId.isNotEmpty()
                    ).let {
                        if (preShopCartId.isEmpty()) it.sortedWith(CartProductSortDescendingComparator<CartProduct>()) else it
                    }
                }
            }

            // With no matching line, the defaults rendered by renderBaseData stay and only the
            // price is refreshed.
            if (cartProdData.isNullOrEmpty()) {
                calcPrice()
                return
            }
            // Only the edited line's package ids are copied. If its first line has no shopCart,
            // both ids stay at their previous values.
            if (preShopCartId.isNotEmpty()) {
                cartProdData.firstOrNull()?.shopCart?.let {
                    packageId = it.packageId
                    subPackageId = it.subPackageId
                }
            }

            // 处理产品
            val singleAdapterData = when {
                // Base cart lines are mapped to category children by productId, and ids no longer
                // in the category are dropped. A single-choice category keeps only the first
                // match. Example: lines for products 11 and 12 give [11, 12] when multiple, and
                // [11] otherwise.
                productCategory.multiple -> cartProdData.filter { !it.isEntity }.matchingChildren()
                else -> cartProdData.filter { !it.isEntity }.matchingChildren().firstOrNull()
                    ?.let { arrayListOf(it) } ?: emptyList()
            }

            // 处理电子卡
            val singleRetailAdapterData = when {
                // Multiple choice takes every retail cart line still present in the category.
                // Single choice starts from the product's bound retail product and adds the other
                // retail cart matches after it.
                productCategory.multiple -> cartProdData.filter { it.isEntity }.matchingChildren()
                else -> singleAdapterData.firstOrNull()?.let { singleProduct ->
                    val finalList = mutableListOf<Product>()

                    // Reads the map built in init, so in single choice the bound retail product is
                    // selected even when the cart holds no retail line for it.
                    val requiredRetailProd =
                        prodRequiredRetailProdMap.filterKeys { it == singleProduct.productId }.values.firstOrNull()
                    requiredRetailProd?.let { finalList.add(it) } // 依赖产品

                    val matchingChildren = cartProdData.filter { it.isEntity }.matchingChildren()
                    // Drops the bound product from the cart matches (compared with equals) so it
                    // is not listed twice.
                    finalList.addAll(matchingChildren.filter { it != requiredRetailProd })
                    finalList
                } ?: emptyList()
            }

            // Lists are replaced rather than merged, so defaults from renderBaseData are discarded
            // once a cart line matches.
            selectedProductList.clear()
            selectedProductList.addAll(singleAdapterData)
            // 此时，调没调过计算，所以只是上个版本的数量
            productVisibleCount = selectedProductList.size
            selectedRetailProductList.clear()
            selectedRetailProductList.addAll(singleRetailAdapterData)

            // 更新产品标签
            productLabelAdapter.replaceDefaultData(singleAdapterData)
            retailSkuLabelAdapter.replaceDefaultData(singleRetailAdapterData)

            // 更新人数
            peopleNumberAdapter.replace(singleAdapterData
                .filter { it.maxPeopleNum > it.miniPeopleNum }
                .sortedWith(ProductSortDescendingComparator<Product>())
            )
            selectedPeopleNumList.clear()
            // A line with an empty counter map becomes one entry with configId -1 holding the
            // line's peopleNum. Otherwise each counter key and value becomes its own entry.
            // Example: counter {3: 2, 4: 1} on product 11 yields (11, 3, 2) and (11, 4, 1). Lines
            // without shopCart add nothing.
            mutableListOf<ProductNumConfigVisible>().apply {
                cartProdData.filter { !it.isEntity }.forEach { prod ->
                    prod.shopCart?.let { shopInfo ->
                        if (shopInfo.counter.isEmpty()) {
                            add(ProductNumConfigVisible(prod.productId, -1, shopInfo.peopleNum))
                        } else {
                            shopInfo.counter.forEach { map ->
                                add(ProductNumConfigVisible(prod.productId, map.key, map.value))
                            }
                        }
                    }
                }
            }.let {
                selectedPeopleNumList.addAll(it)
                peopleNumberAdapter.replaceDefaultData(it)
            }

            // 更新跟组
            productGroupAdapter.replace(singleAdapterData.filter { it.groupServices.isNotEmpty() })
            // Service ids of 0 or less are ignored. Every remaining service of a line becomes its
            // own one-id ProductGroupVisible, so one product can get several entries.
            selectedGroupList.clear()
            cartProdData.filter { !it.isEntity }.forEach { prod ->
                prod.shopCart?.services?.filter { cartService -> cartService.serviceId > 0 }
                    ?.forEach { service ->
                        selectedGroupList.add(ProductGroupVisible(prod.productId, listOf(service.serviceId)))
                    }
            }
            when {
                // Required defaults are added only when the cart carried no group service at all.
                // If any service came from the cart, this branch is skipped.
                selectedGroupList.isNotEmpty() -> {
                    // 有服务，走服务
                }
                else -> {
                    // 购物车里面没有对应的服务数据，走默认的是否必选
                    singleAdapterData.filter { it.groupServices.isNotEmpty() }.forEach { productItem ->
                        if (!selectedGroupList.any { it.productId == productItem.productId }) {
                            // Only a product's first group is checked. If that group is required,
                            // its first service id is preselected, or 0 when the group has no
                            // services.
                            productItem.groupServices.firstOrNull()?.run {
                                if (isRequired) {
                                    selectedGroupList.add(
                                        ProductGroupVisible(
                                            productItem.productId,
                                            arrayListOf(services.firstOrNull()?.serviceId ?: 0L),
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
            productGroupAdapter.replaceDefaultData(selectedGroupList)

            // 更新零售
            retailSkuAdapter.replace(singleRetailAdapterData.sortedWith(ProductSortDescendingComparator<Product>()))
            // Each retail cart line becomes a ProductSkuVisible whose items come from the line's
            // services, with serviceId as skuId and num as quantity. A line without shopCart
            // yields an empty item list.
            selectedSkuList.clear()
            cartProdData.filter { it.isEntity }.forEach { prod ->
                val skuItem =
                    prod.shopCart?.services?.map { ProductSkuVisibleItem(it.serviceId, it.num) } ?: emptyList()
                selectedSkuList.add(ProductSkuVisible(product = prod.toProduct(), skuItemList = skuItem))
            }
            retailSkuAdapter.replaceDefaultData(selectedSkuList)

            // 更新工匠服务
            selectedGongGeServiceList.clear()
            productGongGeAdapter.replace(singleAdapterData.filter { it.gonggeServices != null })
            // Every cart line is checked, including retail ones. A stored jxjyNum wins; otherwise
            // the matching base product gets its first gongge service, if it needs jxjy.
            cartProdData.forEach { prod ->
                when {
                    // Only the first stored jxjyNum of a line is kept.
                    prod.shopCart?.jxjyNum?.firstOrNull() != null -> {
                        // 有购买的jxjy
                        selectedGongGeServiceList.add(
                            ProductGongGeVisible(
                                productId = prod.productId,
                                jxjyNumList = listOf(prod.shopCart?.jxjyNum?.firstOrNull()!!),
                            )
                        )
                    }
                    else -> {
                        // Fallback when the line stored no jxjyNum: the product's first gongge
                        // service is used, but only if needBuyJxjy is true.
                        singleAdapterData.filter { it.productId == prod.productId }.forEach { productItem ->
                            if (productItem.needBuyJxjy) {
                                productItem.gonggeServices?.services?.firstOrNull()?.let { service ->
                                    selectedGongGeServiceList.add(
                                        ProductGongGeVisible(
                                            productId = prod.productId,
                                            jxjyNumList = listOf(service.jxjyNum),
                                        )
                                    )
                                }
                            }
                        }
                    }
                }

            }
            productGongGeAdapter.replaceDefaultData(selectedGongGeServiceList)

            // 渲染零售
            renderRetailModule()

            // 渲染图片
            renderProductImage()

            // 计算
            calcPrice()
        }

        // 渲染零售模块
        fun renderRetailModule() {
            // When a specific cart line is edited, retail sections depend on the first selected
            // product having a bound retail product. Without one, both retail views hide and
            // retail selections are discarded, and with no selected product nothing changes.
            // Otherwise the retail label row shows whenever the category has any retail child, and
            // rvRetail is left untouched.
            if (isUpdateCart && preShopCartId.isNotEmpty()) {
                // 更新购物车的时候不显示，如果当前标签下的产品不支持零售
                val selectedProd = selectedProductList.firstOrNull()
                selectedProd?.let { prod ->
                    val filterProdRetailProd =
                        prodRequiredRetailProdMap.filterKeys { key -> key == prod.productId }
                    binding.flRetailLabel.visibility =
                        if (filterProdRetailProd.isEmpty()) View.GONE else View.VISIBLE
                    binding.rvRetail.visibility = if (filterProdRetailProd.isEmpty()) View.GONE else View.VISIBLE

                    if (filterProdRetailProd.isEmpty()) {
                        // 需要重置零售数据
                        selectedSkuList.clear()
                        selectedRetailProductList.clear()
                    }
                }
            } else {
                binding.flRetailLabel.visibility =
                    if (productCategory.children.any { it.isEntity }) View.VISIBLE else View.GONE
            }
        }

        /**
         * 处理产品标签需要零售单品标签
         */
        private fun handlerProductRequiredRetailProd() {
            // Cleared first because the map is rebuilt from scratch, and it stays empty for
            // multiple-choice categories. Products are visited in
            // HandlerProductRequiredRetailProdComparator order. Only the first id of
            // retailProductIds is looked up, and if that id is not a child of this category the
            // product gets no entry.
            prodRequiredRetailProdMap.clear()
            if (!productCategory.multiple) {
                productCategory.children.filter { !it.isEntity }.sortedWith(HandlerProductRequiredRetailProdComparator())
                    .forEach { baseProd ->
                        if (baseProd.retailProductIds.isNotEmpty()) {
                            val baseProdRetailProd =
                                baseProd.retailProductIds.first().let { retailId ->
                                    productCategory.children.firstOrNull { it.productId == retailId }
                                }
                            baseProdRetailProd?.let { prodRetail ->
                                prodRequiredRetailProdMap[baseProd.productId] = prodRetail
                            }
                        }
                    }
            }
        }

        /**
         * 通过购物车productId，处理数据产品
         */
        private fun List<CartProduct>.matchingChildren() = mapNotNull { cartProd ->
            productCategory.children.firstOrNull { product -> product.productId == cartProd.productId }
        }

        /**
         * Keeps a line only when its shopCart exists, its subPackageId fits, its categoryId equals
         * this category's and, when matchShopCartId is set, its shopCartId equals preShopCartId.
         * Example: with subPackageRequired false, a line with subPackageId 0 passes and one with 5
         * does not; with true it is the reverse.
         */
        private fun filterCartProducts(
            products: List<CartProduct>,
            subPackageRequired: Boolean,
            matchShopCartId: Boolean
        ): List<CartProduct> = products.filter { cartProd ->
            val shopCart = cartProd.shopCart
            val subPackageMatch = if (subPackageRequired) {
                shopCart?.subPackageId?.run { this > 0 } ?: false
            } else {
                shopCart?.subPackageId?.run { this == 0L } ?: false
            }
            subPackageMatch &&
                cartProd.categoryId == productCategory.categoryId &&
                (!matchShopCartId || cartProd.shopCartId == preShopCartId)
        }

        /**
         * Builds the initial default selection before any cart data exists. It fills the label
         * adapters in single or multiple mode, then preselects the first base product in
         * ProductSortDescendingComparator order and derives that product's retail, people-count,
         * group and gongge defaults. A category without base children leaves everything empty.
         */
        private fun renderBaseData() {
            val baseProducts = productCategory.children.filter { !it.isEntity }.sortedWith(ProductSortDescendingComparator<Product>())
            if (baseProducts.isEmpty()) return

            if (productCategory.multiple) {
                productLabelAdapter.replaceMultiple(baseProducts, emptyList())
            } else {
                productLabelAdapter.replaceSingle(baseProducts)
            }

            val retailProducts = productCategory.children.filter { it.isEntity }.sortedWith(ProductSortDescendingComparator<Product>())
            // Retail labels always use multiple mode, even in single-choice categories.
            if (retailProducts.isNotEmpty()) {
                retailSkuLabelAdapter.replaceMultiple(retailProducts, emptyList())
            }

            // 默认选中第一个产品
            baseProducts.firstNotNullOf { prod ->
                selectedProductList.add(prod)
                // firstNotNullOf stops at the first element whose block result is non-null. This
                // block ends with calcPrice(), which returns Unit and is never null, so only the
                // first product is preselected and configured.
                renderProductTypeTip()
                productLabelAdapter.replaceDefaultData(arrayListOf(prod))
                if (!productCategory.multiple) {
                    // Only single-choice categories preselect the retail products bound to the
                    // chosen product.
                    renderRetailLabel(prod, retailProducts)
                }
                // A people-count row appears only when the maximum exceeds the minimum; for
                // example, min 2 and max 2 gives no row.
                if (prod.maxPeopleNum > prod.miniPeopleNum) {
                    peopleNumberAdapter.replace(mutableListOf(prod))
                }
                if (prod.groupServices.isNotEmpty()) {
                    productGroupAdapter.replace(mutableListOf(prod))
                    // A default group service is added only when the product has none yet and its
                    // first group is required. The id is that group's first service, or 0 when the
                    // group has no services.
                    if (selectedGroupList.none { it.productId == prod.productId }) {
                        prod.groupServices.firstOrNull()?.let { groupService ->
                            if (groupService.isRequired) {
                                selectedGroupList.add(
                                    ProductGroupVisible(
                                        productId = prod.productId,
                                        serviceIdList = arrayListOf(groupService.services.firstOrNull()?.serviceId
                                            ?: 0L),
                                    )
                                )
                            }
                        }
                    }
                    productGroupAdapter.replaceDefaultData(selectedGroupList)
                }
                if (prod.gonggeServices != null) {
                    productGongGeAdapter.replace(mutableListOf(prod))
                    // A gongge default is added only when nothing is selected yet and the product
                    // needs jxjy. It records the first service's jxjyNum and name.
                    if (selectedGongGeServiceList.isEmpty() && prod.needBuyJxjy) {
                        prod.gonggeServices?.services?.firstOrNull()?.let {
                            selectedGongGeServiceList.add(
                                ProductGongGeVisible(
                                    productId = prod.productId,
                                    jxjyNumList = arrayListOf(it.jxjyNum),
                                    jxjyName = it.name
                                )
                            )
                        }
                    }
                    productGongGeAdapter.replaceDefaultData(selectedGongGeServiceList)
                }
                // Images and price are refreshed after all defaults exist, because both read the
                // selection lists.
                renderProductImage()
                calcPrice()
            }
        }

        private fun trackAddToCartClickData() {
            Statist.onEvent(
                "addToCartClick", mapOf(
                    "category_type" to "产品",
                    "category_id" to productCategory.categoryId,
                    "category_name" to productCategory.name,
                    "brand_name" to getBrandNameOfChinese(),
                    "cur_spm" to CUR_SPM_CONFIRM,
                    "pre_spm" to preSpm
                )
            )
        }

        /**
         * Sends one addToCartResultDetail event per selected product. People count: several
         * entries sum the first two nums, one entry gives its num, and no entry gives
         * showDefaultNum, raised to at least 1. Example: entries 2 and 3 report 5, and no entry
         * with showDefaultNum 0 reports 1.
         */
        fun trackAddToCartDetailData() {
            selectedProductList.forEach { prod ->
                val showDefaultNum = prod.showDefaultNum.run { if (this < 1) 1 else this }
                // 用户配置的数值
                val productConfig = selectedPeopleNumList.filter { it.productId == prod.productId }
                val realPeopleNum = when {
                    productConfig.size > 1 -> productConfig[0].num + productConfig[1].num
                    productConfig.size == 1 -> productConfig.firstOrNull()?.num ?: prod.miniPeopleNum
                    else -> showDefaultNum
                }
                Statist.onEvent(
                    "addToCartResultDetail", mapOf(
                        "category_type" to "产品",
                        "category_id" to productCategory.categoryId,
                        "category_name" to productCategory.name,
                        "second_category" to prod.name,
                        "brand_name" to getBrandNameOfChinese(),
                        "people_num" to realPeopleNum,
                        "shoppingcart_entrance" to if (isUpdateCart) "购物车页" else "详情页",
                        "sku_id" to prod.productId,
                        "service_ids" to mutableListOf<Long>().apply {
                            // Every group entry of the product is flattened, then sent as the
                            // list's string form, for example "[7, 9]".
                            selectedGroupList.filter { it.productId == prod.productId }.forEach {
                                addAll(it.serviceIdList)
                            }
                        }.toString()
                    )
                )
            }
        }

        /**
         * Sent by submit's reservation path before the occupancy check or direct purchase.
         */
        private fun trackAppointmentClickData() {
            Statist.onEvent(
                "reservationClick",
                mapOf(
                    "page_type" to "商详页",
                    "category_type" to "产品",
                    "category_id" to productCategory.categoryId,
                    "category_name" to productCategory.name,
                    "brand_name" to getBrandNameOfChinese()
                )
            )
        }

        private fun getBrandNameOfChinese(): String {
            // A positive storeId makes the store's module decide; otherwise the category's module
            // does. Example: storeId 5 with moduleOfFromStore HIMO_GOLD reports the gold name even
            // for a blue category.
            val isGoldBrand = if (storeId > 0) moduleOfFromStore == ProductModule.HIMO_GOLD
            else productCategory.module == ProductModule.HIMO_GOLD
            return if (isGoldBrand) HIMO_NAME_GOLD else HIMO_NAME_BLUE
        }

        /**
         * Called on every submit branch. sku_ids is the selected product ids as strings.
         * service_ids is added only when any selected product has group services, and it is sent
         * as the list's string form, e.g. "[7, 9]".
         */
        private fun trackSubmitClickData() {
            val innerGroupIds = mutableListOf<Long>().apply {
                selectedProductList.forEach { prod ->
                    selectedGroupList.filter { it.productId == prod.productId }.forEach {
                        addAll(it.serviceIdList)
                    }
                }
            }
            val skuIds = selectedProductList.map { it.productId.toString() }.toMutableList()
            Statist.onEvent("product_select_detail", mutableMapOf<String, Any>().apply {
                put("sku_ids", skuIds)
                if (innerGroupIds.isNotEmpty()) {
                    put("service_ids", innerGroupIds.toString())
                }
                put("cur_spm", CUR_SPM_CONFIRM)
                put("pre_spm", preSpm)
            })
        }

        /**
         * Applies blue or gold styling and wires both submit buttons and the close icon. It then
         * creates every lateinit adapter through the init* calls, so it must run before
         * renderBaseData and handlerCartInfo touch them.
         */
        private fun renderBaseView() {
            val isGoldBrand = if (storeId > 0) moduleOfFromStore == ProductModule.HIMO_GOLD
            else productCategory.module == ProductModule.HIMO_GOLD
            // Blue only when neither the category module nor the resolved brand is HIMO_GOLD. A
            // HIMO_GOLD category is styled gold even when the store's module is blue.
            if (productCategory.module != ProductModule.HIMO_GOLD && !isGoldBrand) {
                binding.ivClose.setImageResource(R.drawable.base_ic_close_black)
                binding.tvTypeTips.setTextColor(binding.root.context.resColor(R.color.base_theme_green))
                binding.tvTypeTips.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    binding.root.context.resDrawable(R.drawable.choose_product_ic_warn_blue),
                    null
                )
                // Only one footer is visible at a time; both submit buttons call submit.
                binding.flBottomBlue.visibility = View.VISIBLE
                binding.flBottomGold.visibility = View.GONE
                binding.tvSubmitBlue.setOnClickListener {
                    submit()
                }
            } else {
                binding.ivClose.setImageResource(R.drawable.base_ic_close_gold)
                binding.tvTypeTips.setTextColor(binding.root.context.resColor(R.color.base_theme_gold))
                binding.tvTypeTips.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    binding.root.context.resDrawable(R.drawable.choose_product_ic_warn_gold),
                    null
                )
                binding.flBottomBlue.visibility = View.GONE
                binding.flBottomGold.visibility = View.VISIBLE
                binding.tvSubmitGold.setOnClickListener {
                    submit()
                }
            }
            binding.ivClose.setOnClickListener {
                dismiss()
            }

            initProductImg()
            initProductType()
            initRetailSkuType()
            initProductTips()
            initPeopleNum()
            initGroupService()
            initRetailSku()
            initGongGeService()
        }

        private fun initProductImg() {
            productImgAdapter = ChooseProductTypeImgAdapter(scene)
            // Horizontal image strip whose LinearLayoutManager is cast and read later by
            // setAdd2CartAnimation.
            binding.rvProduct.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvProduct.adapter = productImgAdapter
        }

        private fun initProductType() {
            binding.rvProductType.layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
            }
            // With a pool size of 0 for view type 1, views of that type are never reused from the
            // recycle pool and are inflated anew.
            binding.rvProductType.recycledViewPool.setMaxRecycledViews(1, 0)
            productLabelAdapter = ProductLabelAdapter()
            binding.rvProductType.adapter = productLabelAdapter
            // Single and multiple label clicks go to separate handlers, both given this dialog.
            productLabelAdapter.onSingleLabelClick = InitProductTypeSelectAction(this)
            productLabelAdapter.onMultipleLabelClick = InitProductTypeAction(this)
        }

        private fun initRetailSkuType() {
            binding.rvRetailLabel.layoutManager = FlexboxLayoutManager(context).apply {
                flexWrap = FlexWrap.WRAP
            }
            binding.rvRetailLabel.recycledViewPool.setMaxRecycledViews(1, 0)
            retailSkuLabelAdapter = ProductLabelAdapter()
            binding.rvRetailLabel.adapter = retailSkuLabelAdapter
            // Retail labels are always filled with replaceMultiple, so only the multiple-click
            // handler is set.
            retailSkuLabelAdapter.onMultipleLabelClick = InitRetailSkuTypeAction(this)
        }

        /**
         * Drops every retail choice and empties both retail adapters, then redraws the images and
         * price so they no longer include retail items.
         */
        private fun clearRetailSkuData() {
            selectedSkuList.clear()
            selectedRetailProductList.clear()
            shopCartRetailProducts.clear()

            retailSkuLabelAdapter.replaceDefaultData(listOf())
            retailSkuAdapter.replace(emptyList())

            renderProductImage()
            calcPrice()
        }

        private fun initProductTips() {
            productTypeTipsAdapter = ProductTypeTipsAdapter(scene)
            binding.rvProductTypeTips.layoutManager = LinearLayoutManager(context)
            binding.rvProductTypeTips.adapter = productTypeTipsAdapter
        }

        private fun initPeopleNum() {
            binding.rvProductNum.layoutManager = LinearLayoutManager(context)
            peopleNumberAdapter = ProductPeopleNumberAdapter()
            binding.rvProductNum.adapter = peopleNumberAdapter
            // Margins are given in dp and converted to pixels through the scene.
            binding.rvProductNum.addItemDecoration(
                MarginLinearItemDecorator(
                    marginCross = scene.dp2px(10.0f),
                    marginBetween = scene.dp2px(6.5f),
                    marginEnd = scene.dp2px(8.0f)
                )
            )
            peopleNumberAdapter.onProductNumClick = InitPeopleNumAction(this)
        }

        /**
         * For each people-count entry of a selected product, compares its num with the first
         * gongge service's maxPeople, or 0 when there is none. Above the limit, the product's
         * gongge selection is removed and it is marked disabled; otherwise it is enabled. Example:
         * maxPeople 4 disables at num 5 and stays enabled at 4. With no entries, an empty status
         * list is sent.
         */
        fun changeGongGeStatus() {
            if (selectedPeopleNumList.isEmpty()) {
                productGongGeAdapter.replaceDisableStatus(listOf())
            } else {
                val disableList = mutableListOf<GongGeDisableStatus>()
                selectedPeopleNumList.forEach { visibleItem ->
                    selectedProductList.firstOrNull { it.productId == visibleItem.productId }
                        ?.let { productItem ->
                            // 处理工匠选中
                            val disabled =
                                productItem.gonggeServices?.services?.firstOrNull()?.maxPeople ?: 0
                            if (visibleItem.num > disabled) {
                                // 释放jxjy
                                selectedGongGeServiceList.removeIf { it.productId == productItem.productId }
                                disableList.add(
                                    GongGeDisableStatus(
                                        productId = visibleItem.productId,
                                        isDisable = true,
                                    )
                                )
                            } else {
                                disableList.add(
                                    GongGeDisableStatus(
                                        productId = visibleItem.productId,
                                        isDisable = false,
                                    )
                                )
                            }
                        }
                    productGongGeAdapter.replaceDisableStatus(disableList)
                }
            }
        }

        private fun initGroupService() {
            binding.rvUpgrade.layoutManager = LinearLayoutManager(context)
            productGroupAdapter = ProductGroupAdapter()
            binding.rvUpgrade.adapter = productGroupAdapter
            productGroupAdapter.onGroupLabelClick = InitGroupServiceAction(this)
        }

        private fun initRetailSku() {
            binding.rvRetail.layoutManager = LinearLayoutManager(context)
            retailSkuAdapter = RetailSkuAdapter()
            binding.rvRetail.adapter = retailSkuAdapter
            retailSkuAdapter.onSkuNumClick = InitRetailSkuAction(this)
        }

        /**
         * Replaces the retail SKU choices wholesale with the list passed in, then redraws images
         * and price from it.
         */
        fun handlerSkuData(data: List<ProductSkuVisible>) {
            selectedSkuList.clear()
            selectedSkuList.addAll(data)
            renderProductImage()
            calcPrice()
        }

        private fun initGongGeService() {
            binding.rvGongGe.layoutManager = LinearLayoutManager(context)
            productGongGeAdapter = ProductGongGeAdapter()
            binding.rvGongGe.adapter = productGongGeAdapter
            binding.rvGongGe.addItemDecoration(
                MarginLinearItemDecorator(
                    marginCross = scene.dp2px(10.0f),
                    marginBetween = scene.dp2px(6.5f),
                )
            )
            productGongGeAdapter.onGongGeClick = InitGongGeServiceAction(this)
        }

        /**
         * Shows the tip only when the category has a non-empty explanation image. A click opens
         * ProductDetailImgDialog with the category host followed by the image path. Passing false
         * makes that dialog 300 dp wide and half the display tall.
         */
        private fun renderProductTypeTip() {
            productCategory.productExplanation?.img?.takeIf { it.isNotEmpty() }?.let { img ->
                binding.tvTypeTips.visibility = View.VISIBLE
                binding.tvTypeTips.setOnClickListener {
                    // 展示图片dialog
                    ProductDetailImgDialog(binding.root.context).run {
                        setData("${productCategory.host}$img", false)
                        show()
                    }
                }
            }
        }

        // 渲染售卖电子卡
        private fun renderRetailLabel(selectedProduct: Product, retailProducts: List<Product>) {
            // 找到当前选择的产品，存在绑定零售的时候，展示对应的零售数据，并且清除当前的选择
            if (selectedProduct.retailProductIds.isNotEmpty()) {
                // Preselects every retail product bound to the chosen product, with duplicate ids
                // removed, and gives each one its first SKU at quantity 1. A retail product
                // without SKU info is selected but gets no SKU entry, so calcPrice does not price
                // it. Nothing changes when the product has no bound ids.
                val distinctRetailProdIds = selectedProduct.retailProductIds.distinct()
                retailProducts.filter { distinctRetailProdIds.contains(it.productId) }.let { prodItem ->
                    selectedRetailProductList.clear()
                    selectedRetailProductList.addAll(prodItem)
                    retailSkuLabelAdapter.replaceDefaultData(prodItem)

                    selectedSkuList.clear()
                    prodItem.forEach {
                        it.retailProductInfo.firstOrNull()?.let { sku ->
                            selectedSkuList.add(
                                ProductSkuVisible(
                                    it,
                                    arrayListOf(ProductSkuVisibleItem(skuId = sku.skuId, num = 1))
                                )
                            )
                        }
                    }
                    retailSkuAdapter.replaceData(prodItem, selectedSkuList)
                }
            }
        }

        /**
         * Leaves selectedProductList untouched; dispatcherProduct calls it only once that list is
         * already empty.
         */
        private fun clearAllSelectedData() {
            selectedRetailProductList.clear()
            selectedPeopleNumList.clear()
            selectedGroupList.clear()
            selectedSkuList.clear()
            selectedGongGeServiceList.clear()

            shopCartRetailProducts.clear()
        }

        /**
         * Empties every dependent adapter and hides the tips list. The base product label adapter
         * keeps its items.
         */
        private fun resetAllAdapter() {
            productImgAdapter.replace(emptyList())

            retailSkuLabelAdapter.clearSelected()

            productTypeTipsAdapter.replace(listOf())
            binding.rvProductTypeTips.visibility = View.GONE

            peopleNumberAdapter.replace(listOf())

            productGroupAdapter.replace(listOf())

            retailSkuAdapter.replace(listOf())

            productGongGeAdapter.replace(listOf())
        }

        /**
         * Re-derives every dependent section from selectedProductList. With no products, it clears
         * selections, disables submit, shows 0 and resets the adapters. Otherwise it enables
         * submit and redistributes the retail, people-count, group and gongge sections in
         * DispatcherProductComparator order. calcPrice runs after both branches.
         */
        fun dispatcherProduct() {
            when {
                selectedProductList.isEmpty() -> {
                    clearAllSelectedData()

                    if (productCategory.module == ProductModule.HIMO_GOLD) {
                        // Gold disables the footer container, while blue disables only the submit
                        // text view.
                        binding.flBottomGold.isEnabled = false
                    } else {
                        binding.tvSubmitBlue.isEnabled = false
                    }

                    // The price is set to 0 directly, because with nothing selected calcPrice
                    // builds no lines and intoCalcRule returns before rendering.
                    renderPrice(0f)
                    resetAllAdapter()
                    clearAllSelectedData()
                }
                else -> {
                    when {
                        productCategory.module == ProductModule.HIMO_GOLD -> {
                            binding.flBottomGold.isEnabled = true
                        }
                        else -> {
                            binding.tvSubmitBlue.isEnabled = true
                        }
                    }

                    val sortProduct = selectedProductList.sortedWith(DispatcherProductComparator<Product>())

                    // 分发零售数据
                    when {
                        !productCategory.multiple -> {
                            // Single choice: the wanted retail ids are every id bound to the
                            // selected products, plus any retail product already picked. Example:
                            // a product bound to [21], with 22 already picked, gives retail
                            // products 21 and 22 in category order.
                            val retailIdList = mutableListOf<Long>().apply {
                                sortProduct.forEach {
                                    addAll(it.retailProductIds)
                                }
                                selectedRetailProductList.forEach { rProd ->
                                    if (!contains(rProd.productId)) {
                                        add(rProd.productId)
                                    }
                                }
                            }
                            if (retailIdList.isNotEmpty()) {
                                productCategory.children.filter { it.isEntity }
                                    .filter { retailIdList.distinct().contains(it.productId) }
                                    .let { retailProds ->
                                        selectedRetailProductList.clear()
                                        selectedRetailProductList.addAll(retailProds)
                                        retailSkuLabelAdapter.replaceDefaultData(retailProds)

                                        // An existing SKU choice is kept for each retail product
                                        // still wanted; a newly wanted product gets its first SKU
                                        // at quantity 1. Choices for products no longer wanted are
                                        // dropped when the list is replaced.
                                        val visibleList = mutableListOf<ProductSkuVisible>()
                                        selectedRetailProductList.forEach {
                                            selectedSkuList.firstOrNull { s -> s.product.productId == it.productId }
                                                ?.run {
                                                    visibleList.add(this)
                                                } ?: run {
                                                    it.retailProductInfo.firstOrNull()?.let { sku ->
                                                        visibleList.add(
                                                            ProductSkuVisible(
                                                                it,
                                                                arrayListOf(
                                                                    ProductSkuVisibleItem(
                                                                        skuId = sku.skuId,
                                                                        num = 1
                                                                    )
                                                                )
                                                            )
                                                        )
                                                    }
                                                }
                                        }
                                        selectedSkuList.clear()
                                        selectedSkuList.addAll(visibleList)
                                        retailSkuAdapter.replaceData(retailProds, selectedSkuList)
                                    }
                            } else {
                                // No bound or picked retail ids means every retail selection and
                                // adapter is cleared.
                                selectedRetailProductList.clear()
                                selectedSkuList.clear()

                                retailSkuLabelAdapter.replaceDefaultData(listOf())
                                retailSkuAdapter.replace(emptyList())
                            }
                        }
                        else -> {
                            // 多选时不处理零售数据
                        }
                    }

                    // 分发可配置人数
                    peopleNumberAdapter.replace(
                        sortProduct
                            .filter { it.maxPeopleNum > it.miniPeopleNum }
                            .sortedWith(ProductSortDescendingComparator<Product>())
                    )
                    // People-count choices are not cleared when products change; the adapter gets
                    // the current list back as its defaults.
                    peopleNumberAdapter.replaceDefaultData(selectedPeopleNumList)

                    // Group rows only for products that have groups. A product with no entry gets
                    // its first group's first service when that group is required.
                    val needGroupList = sortProduct.filter { it.groupServices.isNotEmpty() }
                    productGroupAdapter.replace(needGroupList)
                    // 添加默认必选
                    needGroupList.filter { it.groupServices.isNotEmpty() }.forEach { prod ->
                        if (!selectedGroupList.any { it.productId == prod.productId }) {
                            prod.groupServices.firstOrNull()?.run {
                                if (isRequired) {
                                    selectedGroupList.add(
                                        ProductGroupVisible(
                                            productId = prod.productId,
                                            serviceIdList = arrayListOf(services.firstOrNull()?.serviceId ?: 0L)
                                        )
                                    )
                                }
                            }
                        }
                    }
                    productGroupAdapter.replaceDefaultData(selectedGroupList)

                    // Gongge rows only for products that have gongge services. A product that
                    // needs jxjy and has no entry gets its first service's number and name.
                    val needGongGeList = sortProduct.filter { it.gonggeServices != null }
                    productGongGeAdapter.replace(needGongGeList)
                    // 默认选中必选的
                    needGongGeList.forEach { prod ->
                        // 有必选工匠服务
                        if (prod.needBuyJxjy) {
                            if (selectedGongGeServiceList.none { it.productId == prod.productId }) {
                                prod.gonggeServices?.services?.firstOrNull()?.let {
                                    selectedGongGeServiceList.add(
                                        ProductGongGeVisible(
                                            productId = prod.productId,
                                            jxjyNumList = arrayListOf(it.jxjyNum),
                                            jxjyName = it.name
                                        )
                                    )
                                }
                            }
                        }
                    }
                    productGongGeAdapter.replaceDefaultData(selectedGongGeServiceList)

                    renderProductImage()
                }
            }
            // 计算
            calcPrice()
        }

        /**
         * Builds the image strip. For each selected product it shows images of its chosen group
         * services and of its chosen gongge service; when neither gives one, it shows the
         * product's own select image. After that it adds one image per selected SKU item of each
         * selected retail product. Captions join the product name and the service name.
         */
        fun renderProductImage() {
            val productImglist = mutableListOf<ProductImgVisible>()
            selectedProductList.sortedWith(ProductSortDescendingComparator<Product>()).forEach { prod ->
                val visibleList = mutableListOf<ProductImgVisible>()
                // 展示跟组服务
                selectedGroupList.filter { it.productId == prod.productId }
                    .flatMap { it.serviceIdList }
                    .let { serviceIds ->
                        when {
                            serviceIds.isNotEmpty() -> {
                                // 组服务选中的数据
                                val groupSelected = mutableListOf<ProductImgVisible>()
                                productCategory.children.firstOrNull { it.productId == prod.productId }
                                    ?.run {
                                        groupServices.forEach { group ->
                                            group.services.forEach {
                                                if (it.serviceId in serviceIds) {
                                                    groupSelected.add(
                                                        ProductImgVisible(
                                                            "${
                                                                if (it.mainImg.contains("http")) it.mainImg
                                                                else "${host}${it.mainImg}"
                                                            }",
                                                            "${name}${it.name}"
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                visibleList.addAll(groupSelected)
                            }
                            else -> {
                            }
                        }
                    }

                // 展示工匠服务
                selectedGongGeServiceList.firstOrNull { it.productId == prod.productId }
                    ?.run {
                        // Only the first jxjy number of the product's first gongge entry is shown,
                        // matched against its gongge services.
                        jxjyNumList.firstOrNull()
                            ?.let { jxjyServiceNum ->
                                var finalModel = mutableListOf<ProductImgVisible>()
                                productCategory.children.firstOrNull { it.productId == prod.productId }
                                    ?.run {
                                        gonggeServices?.services?.firstOrNull { it.jxjyNum == jxjyServiceNum }
                                            ?.let {
                                                finalModel.add(
                                                    ProductImgVisible(
                                                        "${
                                                            if (it.mainImg.contains("http")) it.mainImg
                                                            else "${host}${it.mainImg}"
                                                        }",
                                                        "${name}${it.name}"
                                                    )
                                                )
                                            }
                                    }
                                visibleList.addAll(finalModel)
                            }
                    }

                when {
                    // Used only when the product has no group or gongge image.
                    visibleList.isEmpty() -> {
                        productImglist.add(
                            ProductImgVisible(
                                "${prod.host}${prod.productImgForInfo?.imgForSelect}",
                                prod.name
                            )
                        )
                    }
                    else -> productImglist.addAll(visibleList)
                }
            }

            // 零售展示
            selectedRetailProductList.sortedWith(ProductSortDescendingComparator<Product>()).forEach { prod ->
                selectedSkuList.firstOrNull { it.product.productId == prod.productId }?.run {
                    // 展示零售图片
                    skuItemList.forEach { visibleSku ->
                        prod.retailProductInfo.firstOrNull { it.skuId == visibleSku.skuId }
                            ?.let {
                                // Retail SKU images are always prefixed with the SKU's host,
                                // without the "http" check used above.
                                productImglist.add(ProductImgVisible("${it.host}${it.skuImage}", prod.name))
                            }
                    }
                }
            }

            productImgAdapter.replace(productImglist)
        }

        // 计算产品标签提示
        private fun calcProductLabelTip() {
            // Runs calcProductLabelTip on the host scene's async scope; nothing is launched when
            // hostScene is null.
            hostScene?.asyncScope?.launch {
                this@ChooseProductDialog.calcProductLabelTip(this@ChooseProductSceneDialog)
            }
        }

        /**
         * 选择零售产品
         *
         * @param data 当前选中零售电子卡
         */
        fun selectedRetailProduct(data: Collection<Product>) {
            // Reconciles retail label clicks, where data is the adapter's new selection. Empty
            // data re-selects the labels if the first retail product is bound to a selected
            // product, and otherwise clears all retail data. Fewer items drops the removed card
            // and its SKU, unless it is bound, in which case the label is restored. More items
            // appends the first new card with its first SKU at quantity 1.
            when {
                data.isEmpty() -> {
                    // 无电子卡
                    selectedRetailProductList.firstOrNull()?.let { prodItem ->
                        val filterList = selectedProductList.filter { it.retailProductIds.contains(prodItem.productId) }
                        when {
                            filterList.isEmpty() -> {
                                // 重置零售数据
                                clearRetailSkuData()
                            }
                            else -> retailSkuLabelAdapter.replaceDefaultData(selectedRetailProductList)
                        }
                    }

                }
                // subtract gives the cards present before but missing now, and only the first of
                // them is handled.
                data.size < selectedRetailProductList.size -> {
                    // 取消了一个电子卡
                    selectedRetailProductList.subtract(data).firstOrNull()?.run {
                        val filterList = selectedProductList.filter { it.retailProductIds.contains(productId) }
                        when {
                            filterList.isEmpty() -> {
                                // 移除该零售产品及其sku
                                selectedRetailProductList.remove(this)
                                retailSkuLabelAdapter.replaceDefaultData(selectedRetailProductList)

                                selectedSkuList.firstOrNull { it.product.productId == productId }?.run {
                                    selectedSkuList.remove(this)
                                    retailSkuAdapter.replaceData(selectedRetailProductList, selectedSkuList)
                                }
                            }
                            else -> retailSkuLabelAdapter.replaceDefaultData(selectedRetailProductList)
                        }
                    }
                }
                else -> {
                    // 新增了一个电子卡
                    data.subtract(selectedRetailProductList).firstOrNull()?.let { prodItem ->
                        selectedRetailProductList.add(prodItem)
                        retailSkuLabelAdapter.replaceDefaultData(selectedRetailProductList)

                        prodItem.retailProductInfo.firstOrNull()?.let {
                            selectedSkuList.add(
                                ProductSkuVisible(
                                    prodItem,
                                    arrayListOf(ProductSkuVisibleItem(skuId = it.skuId, num = 1))
                                )
                            )
                        }
                        retailSkuAdapter.replaceData(selectedRetailProductList, selectedSkuList)
                    }
                }
            }
        }

        /**
         * Converts the current selection into cart lines, then prices them and refreshes the label
         * tips. Each selected base product becomes one line with num 1, its people count and
         * counters, its first gongge entry's jxjy numbers and its first group entry's services.
         * Each retail entry then becomes one line with one service per SKU item.
         */
        fun calcPrice() {
            // 通过已选配置，计算当前价格。
            shopCartProds.clear()
            selectedProductList.forEach { prod ->
                val showDefaultNum = prod.showDefaultNum.run { if (this < 1) 1 else this }
                // 用户配置的数值
                var realPeopleNum = showDefaultNum
                val userCounters = mutableMapOf<Int, Int>()
                // Example: entries (configId 3, num 2) and (configId 4, num 1) give counters {3:
                // 2, 4: 1} and 3 people. A single entry with num 4 gives 4 people and empty
                // counters. No entry gives showDefaultNum, raised to at least 1.
                when (val productConfig = selectedPeopleNumList.filter { it.productId == prod.productId }) {
                    productConfig -> when {
                        productConfig.size > 1 -> {
                            userCounters.clear()
                            userCounters[productConfig[0].configId] = productConfig[0].num
                            userCounters[productConfig[1].configId] = productConfig[1].num
                            realPeopleNum = productConfig[0].num + productConfig[1].num
                        }
                        productConfig.size == 1 -> realPeopleNum =
                            productConfig.firstOrNull()?.num ?: prod.showDefaultNum
                        else -> realPeopleNum
                    }
                }
                // 用户配置的工匠服务
                val jxjyNumList = mutableListOf<Int>()
                selectedGongGeServiceList.firstOrNull { it.productId == prod.productId }
                    ?.run {
                        jxjyNumList.addAll(this.jxjyNumList)
                    }
                // 用户配置的跟组服务
                val innerGroupIds = selectedGroupList.firstOrNull { it.productId == prod.productId }
                    ?.run {
                        // Each group service id becomes a Service built with (1, realPeopleNum,
                        // id), so the chosen people count travels with every service.
                        serviceIdList.map { ShopInfo.Service(1, realPeopleNum, it) }
                    } ?: emptyList()
                shopCartProds.add(
                    ShopInfo(
                        shopCartId = UUID.randomUUID().toString().substring(12),
                        isEntity = prod.isEntity,
                        jxjyNum = jxjyNumList,
                        module = prod.module?.module ?: "",
                        num = 1,
                        peopleNum = realPeopleNum,
                        productId = prod.productId,
                        categoryId = prod.categoryId,
                        services = innerGroupIds,
                        counter = userCounters,
                        retailProductIds = prod.retailProductIds,
                    ).run {
                        prod.toCartProd(this, productCategory.name)
                    }
                )
            }
            // 当前零售
            selectedSkuList.forEach { sku ->
                val services = sku.skuItemList.map { ShopInfo.Service(it.num, 1, it.skuId) }
                shopCartProds.add(
                    ShopInfo(
                        shopCartId = UUID.randomUUID().toString().substring(12),
                        isEntity = sku.product.isEntity,
                        jxjyNum = listOf(),
                        module = sku.product.module?.module ?: "",
                        num = 1,
                        peopleNum = 1,
                        productId = sku.product.productId,
                        categoryId = sku.product.categoryId,
                        services = services,
                    ).run {
                        sku.product.toCartProd(this, productCategory.name)
                    }
                )
            }

            intoCalcRule(shopCartProds)
            calcProductLabelTip()
        }

        /**
         * With no lines, the previous price stays on screen. A positive storeId prices against
         * that shop from ShopStore's city list, or against no shop when it is not found. The
         * city's discount rules are applied, with no time, SKUs, package rules or coupons. A null
         * result leaves the display unchanged.
         */
        private fun intoCalcRule(shopCartProds: List<CartProduct>) {
            if (shopCartProds.isEmpty()) return

            val store = if (storeId > 0L) {
                ShopStore.SINGLETON.state.cityShops.firstOrNull { it.storeId == storeId }
            } else null
            val cityDiscountRules = CityStore.SINGLETON.state.cityDiscountRules

            Calculator.calcBestPrice(
                time = null,
                shop = store,
                prods = shopCartProds,
                skus = emptyList(),
                rules = cityDiscountRules,
                packageRules = "[]",
                coupons = emptyList()
            )?.let { calcResult ->
                renderPrice(calcResult.price)
                renderDiscountPrice(calcResult.price, calcResult.oriPrice)

                when {
                    // Two or more base products show rule-based tips. Fewer hide the tip, because
                    // renderComposeDiscountTip with no text sets it to GONE.
                    selectedProductList.size >= 2 -> {
                        renderDiscountTip(calcResult.ruleCalcInfo)
                    }
                    else -> {
                        renderComposeDiscountTip()
                    }
                }
            }
        }

        /**
         * Joins the tips with commas. For each rule, a pick_desc entry with a non-empty value adds
         * that value, and any other metadata entry adds the rule's name, with 人头优惠 shown as 人数优惠.
         * Example: rule A with {pick_desc: x} and rule 人头优惠 with {k: v} give "x,人数优惠". Empty text
         * leaves the tip view as it was.
         */
        private fun renderDiscountTip(ruleCalcInfo: List<CalcResult.RuleCalcInfo>) {
            val discountList = StringBuilder()
            ruleCalcInfo.forEach {
                it.metadata.forEach { (key, value) ->
                    when {
                        key.contentEquals("pick_desc") && value.isNotEmpty() -> {
                            if (discountList.isNotEmpty()) {
                                discountList.append(",")
                                discountList.append(value)
                            } else {
                                discountList.append(value)
                            }
                        }
                        else -> {
                            // 人数优惠
                            if (discountList.isNotEmpty()) {
                                discountList.append(",")
                                discountList.append(if (it.name == "人头优惠") "人数优惠" else it.name)
                            } else {
                                discountList.append(if (it.name == "人头优惠") "人数优惠" else it.name)
                            }
                        }
                    }
                }
            }
            when {
                discountList.isNotEmpty() -> renderComposeDiscountTip(discountList.toString())
            }
        }

        /**
         * Null or empty text hides the tip; otherwise it is shown with the given text and marked
         * selected.
         */
        private fun renderComposeDiscountTip(discountTipContent: String? = null) {
            when {
                !discountTipContent.isNullOrEmpty() -> {
                    binding.tvComposeDiscountTip.text = discountTipContent
                    binding.tvComposeDiscountTip.visibility = View.VISIBLE
                    binding.tvComposeDiscountTip.isSelected = true
                }
                else -> binding.tvComposeDiscountTip.visibility = View.GONE
            }
        }

        private fun renderPrice(totalPrice: Float) {
            val isGoldBrand = if (storeId > 0) moduleOfFromStore == ProductModule.HIMO_GOLD
            else productCategory.module == ProductModule.HIMO_GOLD
            // Uses the same gold test as renderBaseView, so the price is written to whichever
            // footer is visible.
            if (productCategory.module != ProductModule.HIMO_GOLD && !isGoldBrand) {
                binding.tvTotalMoneyBlue.text =
                    binding.root.context.resString(R.string.choose_product_money, totalPrice)
            } else {
                binding.tvTotalMoneyGold.text =
                    binding.root.context.resString(R.string.choose_product_money, totalPrice)
            }
        }

        private fun renderDiscountPrice(totalPrice: Float, oriPrice: Float) {
            val isGoldBrand = if (storeId > 0) moduleOfFromStore == ProductModule.HIMO_GOLD
            else productCategory.module == ProductModule.HIMO_GOLD
            val isBlue = productCategory.module != ProductModule.HIMO_GOLD && !isGoldBrand
            // The struck-through original price appears only when it is above the paid price; an
            // equal price hides it. The strikethrough covers the whole formatted text.
            if (totalPrice < oriPrice) {
                val originPriceText = binding.root.context.resString(R.string.choose_product_money, oriPrice)
                val spannableString = SpannableStringBuilder(originPriceText)
                spannableString.setSpan(
                    StrikethroughSpan(),
                    0,
                    spannableString.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                when {
                    isBlue -> {
                        binding.tvOriginPriceBlue.visibility = View.VISIBLE
                        binding.tvOriginPriceBlue.text = spannableString
                    }
                    else -> {
                        binding.tvOriginPriceGold.visibility = View.VISIBLE
                        binding.tvOriginPriceGold.text = spannableString
                    }
                }
            } else {
                when {
                    isBlue -> {
                        binding.tvOriginPriceBlue.visibility = View.GONE
                    }
                    else -> {
                        binding.tvOriginPriceGold.visibility = View.GONE
                    }
                }
            }
        }

        /**
         * Does nothing until calcPrice has produced lines. Cart sources track the submit, then
         * update or add. Other sources track the reservation, then check occupancy at storeId, or
         * at the first shop of the city list. When there is no such shop with a positive id,
         * directBuy runs instead.
         */
        private fun submit() {
            when {
                shopCartProds.isEmpty() -> return
                else -> if (selectedProductList.all { it.isEntity }) {
                    // all is true on an empty list, so the toast also appears when only retail
                    // SKUs are selected and no base product is.
                    Toaster.toast(R.string.choose_product_toast_only_entity)
                    return
                }
            }

            if (source == ProductSelectorSource.SHOPPING_CART) {
                // 加入或更新购物车
                trackSubmitClickData()
                if (isUpdateCart) updateCart()
                else add2Cart()
            } else {
                trackAppointmentClickData()
                // 直接下单
                when {
                    storeId > 0L -> {
                        // 不用获取城市门店了
                        trackSubmitClickData()
                        checkStoreOccupy(storeId)
                    }
                    else -> {
                        // 获取全城门店默认选择第一个
                        val store = ShopStore.SINGLETON.state.cityShops.firstOrNull()
                        // A missing first shop, or one with a non-positive id, becomes 0, which
                        // leads to directBuy.
                        val shopOccupy = store?.storeId ?: 0L
                        when {
                            shopOccupy > 0L -> {
                                trackSubmitClickData()
                                checkStoreOccupy(shopOccupy)
                            }
                            else -> {
                                trackSubmitClickData()
                                directBuy()
                            }
                        }
                    }
                }
            }
        }

        /**
         * Projected cart size is the current count, plus the lines about to be added, minus the
         * lines this dialog loaded from the cart. Example: cart 48, 3 new lines and 1 loaded line
         * give 50. Exceeding MAX_CART_COUNT shows an alert and stops before any request.
         */
        private fun add2Cart() {
            // 添加到购物车
            if (CartStore.SINGLETON.state.cartInfo.count() + shopCartProds.size - productVisibleCount > CartStore.MAX_CART_COUNT) {
                // 购物车产品数量超过上限
                Alert.Builder(context)
                    .setContent(R.string.cart_alert_over_count)
                    .setSingleButton(true)
                    .setOnConfirmClick(DismissCartOverCountAlert)
                    .create()
                    .show()
                return
            }

            scene.asyncScope.launch {
                Add2CartRequest(this@ChooseProductDialog, this@ChooseProductSceneDialog)(this)
            }
        }

        /**
         * Delegates to the top-level updateCart suspend function on the scene's async scope.
         */
        private fun updateCart() {
            scene.asyncScope.launch {
                updateCart(this@ChooseProductDialog, this@ChooseProductSceneDialog)
            }
        }

        /**
         * Builds one ProductGroup per selected base product with num 1 and subPackageId 0. People
         * count follows calcPrice's rule, and each group service id is carried with that count.
         * Retail SKUs are not included. The request runs on the host scene's scope, and nothing
         * runs when hostScene is null.
         */
        private fun checkStoreOccupy(occupyStoreId: Long) {
            // 判断门店是否可用，并请求直接购买
            val occupyGroup = mutableListOf<ProductGroup>()
            selectedProductList.forEach { prod ->
                val showDefaultNum = prod.showDefaultNum.run { if (this < 1) 1 else this }
                // 用户配置的数值
                var realPeopleNum = showDefaultNum
                when (val productConfig = selectedPeopleNumList.filter { it.productId == prod.productId }) {
                    productConfig -> {
                        when {
                            productConfig.size > 1 -> realPeopleNum = productConfig[0].num + productConfig[1].num
                            productConfig.size == 1 -> realPeopleNum = productConfig.firstOrNull()?.num ?: prod.miniPeopleNum
                        }
                    }
                }
                // 用户配置的跟组
                val innerGroupIds = selectedGroupList.firstOrNull { it.productId == prod.productId }
                    ?.run { this.serviceIdList.map { ProductGroupService(it, realPeopleNum, 1) } }
                    ?: emptyList()
                occupyGroup.add(
                    ProductGroup(
                        productId = prod.productId,
                        peopleNum = realPeopleNum,
                        num = 1,
                        isEntity = prod.isEntity,
                        subPackageId = 0L,
                        services = innerGroupIds
                    )
                )
            }

            hostScene?.asyncScope?.launch {
                checkStoreOccupy(
                    this@ChooseProductSceneDialog,
                    ReservationOccupyPointBody(
                        storeId = occupyStoreId,
                        productGroup = occupyGroup
                    )
                )
            }
        }

        /**
         * Asks the user to cancel or call. Both buttons are handled by separate action objects;
         * the confirm action receives the outer dialog.
         */
        fun showOccupyTipsDialog() {
            Alert.Builder(sceneContext!!)
                .setTitle(R.string.base_tip)
                .setContent(R.string.base_dialog_occupy_content)
                .setCancelText(R.string.base_cancel)
                .setConfirmText(R.string.base_call_phone)
                .setOnCancelClick(ShowOccupyTipsDismissAction)
                .setOnConfirmClick(ShowOccupyTipsCallAction(this@ChooseProductSceneDialog))
                .create()
                .show()
        }

        fun directBuy() {
            // 准备下单
            scene.asyncScope.launch {
                directBuy(this@ChooseProductSceneDialog)
            }
        }

        fun getPlans() {
            scene.asyncScope.launch {
                getPlans(this, this@ChooseProductDialog, this@ChooseProductSceneDialog)
            }
        }

        /**
         * Collects the SimpleDraweeView of every fully visible image item and hands them, together
         * with cartView, to the animator. It returns the binding to the caller.
         */
        fun setAdd2CartAnimation(): ChooseProductDialogChooseProductBinding {
            val lm = (binding.rvProduct.layoutManager as LinearLayoutManager)
            val first = lm.findFirstCompletelyVisibleItemPosition()
            val last = lm.findLastCompletelyVisibleItemPosition()

            // 收集完整可见的产品图片View
            val cardViews = mutableListOf<SimpleDraweeView>()
            // Only children that are ViewGroups are searched for the R.id.svProduct image view.
            for (i in first..last) {
                val itemView = lm.getChildAt(i)
                if (itemView is ViewGroup) {
                    val cardView = itemView.findViewById<SimpleDraweeView>(R.id.svProduct)
                    cardViews.add(cardView)
                }
            }
            add2CartAnimator.setViews(cardViews, cartView)
            return binding
        }
    }
}

/**
 * Sends the update of one cart line. With no line carrying shop info, it dismisses the modal and
 * returns without a request. The body uses the first such line's ShopInfo with shopCartId replaced
 * by preShopCartId and the dialog's package ids. It also carries every retail line's ShopInfo, and
 * preShopCartId again as the line to replace.
 */
suspend fun CoroutineScope.updateCart(dialog: ChooseProductDialog, sceneDialog: ChooseProductSceneDialog) {
    val rp = RespProcessor<Boolean>()
    // Start and end handlers are registered here and invoked by hand below, around the request.
    rp.onStart { UpdateCartLoadingAction(dialog).show() }
    rp.onEnd { UpdateCartDismissAction(dialog).run() }

    val validShop = dialog.shopCartProds.firstOrNull { it.shopCart != null }?.shopCart
    if (null == validShop) {
        dialog.modal.dismiss()
        return
    }

    val orders: ArrayList<ShopInfo> = ArrayList()
    val entityOrders = dialog.shopCartProds.filter { it.isEntity }.mapNotNull { it.shopCart }
    if (entityOrders.isNotEmpty()) orders.addAll(entityOrders)

    val newShopCart = UpdateShopCartBody(
        sceneDialog.cityId,
        validShop.copy(
            shopCartId = sceneDialog.preShopCartId,
            packageId = dialog.packageId,
            subPackageId = dialog.subPackageId
        ),
        orders, sceneDialog.preShopCartId
    )
    // The loading state begins only after the body is built, so the early return above shows no
    // loading state.
    rp.onStart?.invoke()

    val res = CartStore.updateCartInfo(CartStore.SINGLETON.action, newShopCart)

    // The error is parsed whether or not the call succeeded. Failure calls onError; success calls
    // onResp, and onData only for non-null data. Handlers never registered are null and skipped by
    // ?.invoke.
    rp.apiError = rp.parseError(res)

    if (!res.success()) {
        rp.onError?.invoke(rp.apiError)
    } else {
        rp.onResp?.invoke(res)
        res.data()?.let { rp.onData?.invoke(it) }
    }

    // Runs on both success and failure paths, ending the loading state started above.
    rp.onEnd?.invoke()
}

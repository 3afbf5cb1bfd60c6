/*
 * Shows one store's products grouped into series in a list, with a row of tabs (gold or blue
 * style) that stays in step with the list. onViewCreated reads the store arguments, starts
 * collecting the product store's flow and then asks the store to load data for storeId. Each
 * package the flow emits replaces the adapter content and rebuilds the tabs. Scrolling selects the
 * tab for the first visible item, tapping a tab scrolls to its series, and tapping an item sends
 * statistics events and then routes by its jump type.
 */
package cn.dorretix.android.service.store.scene

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.behavior.SnapHeaderBehavior
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.getUrlAppendXStreamId
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.product.model.Children
import cn.dorretix.android.bu.product.model.JumpType
import cn.dorretix.android.bu.product.model.ProductType
import cn.dorretix.android.bu.product.state.ShopProductStore
import cn.dorretix.android.bu.product.state.ShopProductStore.Companion.getShopProductWithPackage
import cn.dorretix.android.bu.store.model.StoreType
import cn.dorretix.android.bu.store.model.ext.getUrlAppendCityId
import cn.dorretix.android.service.store.R
import cn.dorretix.android.service.store.adapter.ShopProdTreeAdapter
import cn.dorretix.android.service.store.databinding.StoreSceneProductOfShopBinding
import cn.dorretix.android.third.share.Sharer
import cn.dorretix.android.third.statistic.Statist
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import kotlin.math.abs

class ShopProductScene : BaseScene() {

    /**
     * Set from "shop_id" in onViewCreated and put into every detail route built on item click.
     */
    private var storeId: Long = 0L

    private val binding: StoreSceneProductOfShopBinding by viewBind(StoreSceneProductOfShopBinding::inflate)

    private lateinit var adapter: ShopProdTreeAdapter

    /**
     * Holds the loaded data: requestCallback reads its flow and request calls its action.
     */
    private val shopProductStore: ShopProductStore by StoreViewModel(this, ShopProductStore())

    /**
     * This one manager both reports visible positions while scrolling and jumps to a series on tab
     * click, so it must remain the recycler's layout manager.
     */
    private val linearLayoutManager = LinearLayoutManager(sceneContext)

    private var storeName: String = ""

    /**
     * Stays BLUE until onViewCreated resolves "shop_type". It decides which tab layout is shown
     * and synced, and which brand label goes into the statistics.
     */
    private var storeType: StoreType = StoreType.BLUE

    /**
     * Creates the adapter here, before requestCallback can hand it data. Sets up list decoration,
     * click routing, scroll-to-tab sync and the coordinator behaviors, then returns the binding.
     */
    override fun initView(): StoreSceneProductOfShopBinding {
        adapter = ShopProdTreeAdapter()
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(MarginLinearItemDecorator(marginStart = dp2px(10F), marginEnd = dp2px(70F)))

        // Both statistics calls run before routing, so a click is counted even when no route
        // matches. CATEGORY and PRODUCT items report categoryId, and every other type reports
        // packageId.
        adapter.onProdClick = { productCategory ->

            val module = productCategory.module
            val productType = productCategory.type
            val jump = productCategory.jump

            val brandName = when (storeType) {
                // Any store type other than the three listed gets the same label as BLUE.
                StoreType.BLUE -> "海马体"
                StoreType.GOLD -> "海马体大师"
                StoreType.FAMILY -> "海马体家庭"
                else -> "海马体"
            }
            collectAppointmentClickData(
                if (productType == ProductType.CATEGORY || productType == ProductType.PRODUCT) "产品" else "套餐",
                if (productType == ProductType.CATEGORY || productType == ProductType.PRODUCT) productCategory.categoryId else productCategory.packageId,
                productCategory.name,
                brandName
            )

            trackContentClick(productCategory)

            // 跳转
            when (jump?.type) {
                // 套餐详情
                JumpType.PACKAGE -> {
                    // For example, packageId 12 and storeId 5 give a route with id=12 and
                    // storeId=5, along with the item's module.
                    val route = "mainto://app/package_detail?id=${productCategory.packageId}&module=${module}&storeId=$storeId&fromSource=门店首页"
                    route(route)
                }
                // 小程序
                JumpType.MINI_APP -> {

                    // City id and stream id are appended to the mini program path. A missing app
                    // id or path becomes an empty string.
                    Sharer(activity!!,this).gotoWxMini(
                        productCategory.jump?.miniOriginalAppId ?: "",
                        productCategory.jump?.miniAppPath?.getUrlAppendCityId()?.getUrlAppendXStreamId() ?: ""
                    )
                }
                // 商品详情
                JumpType.CATEGORY -> {
                    // Only these two module values navigate. For any other module the click just
                    // sends its statistics.
                    if (module == "himo_blue" || module == "himo_gold") {
                        val route = "mainto://app/product_detail?id=${productCategory.categoryId}&module=${module}&storeId=$storeId&fromSource=门店首页"
                        route(route)
                    }
                }
                // 商品详情
                JumpType.PRODUCT -> {
                    if (module == "himo_blue" || module == "himo_gold") {
                        val route = "mainto://app/product_detail?id=${productCategory.categoryId}&module=${module}&storeId=$storeId&fromSource=门店首页"
                        route(route)
                    }
                }
                // web
                JumpType.URL -> {
                    // The target URL is encoded so that its own query characters stay inside the
                    // url parameter of the web route.
                    val url = productCategory.jump?.url?.urlEncode()
                    route("mainto://app/web?url=${url}")
                }

                else -> {}
            }
        }
        // currentTabPoi remembers the last tab index this listener saw, starting at 0 to match the
        // tab selected when tabs are rendered.
        binding.recycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            private var currentTabPoi = 0
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Calls with no vertical movement, such as horizontal-only scrolls or a dy of 0,
                // are skipped.
                if (abs(dy) > 0) {
                    val firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition()
                    val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                    // 根据可见位置判断所属tab
                    val tabListPoi = adapter.getPoiOfTabList(firstVisibleItem)
                    // The old index is passed so selectTab acts only when the first visible item
                    // has moved into a different series.
                    selectTab(tabListPoi, currentTabPoi)
                    currentTabPoi = tabListPoi
                }

            }
        })
        bindBehaviorView()
        return binding
    }

    private fun selectTab(tabListPoi: Int, currentTabPoi: Int) {
        // Only GOLD and BLUE stores get a tab selected on scroll. For any other type the blue tabs
        // are shown but are not updated while scrolling.
        if (storeType == StoreType.GOLD && currentTabPoi != tabListPoi) {
            binding.tlGold.selectTab(tabListPoi)
        } else if (storeType == StoreType.BLUE && currentTabPoi != tabListPoi) {
            binding.tlBlue.selectTab(tabListPoi)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-positive id, an empty name or an empty photo throws below. A missing "shop_type"
        // defaults to "blue", and an unknown value falls back to BLUE.
        storeId = arguments?.getLong("shop_id") ?: 0L
        storeName = arguments?.getString("shop_name") ?: ""
        val shopPhoto = arguments?.getString("shop_photo")
        val storeTypeArg = arguments?.getString("shop_type") ?: "blue"
        if (storeId <= 0L
            || storeName.isEmpty()
            || shopPhoto.isNullOrEmpty()
        ) {
            throw IllegalArgumentException("You Must pass arguments to ProductOfShopScene.")
        }
        storeType = StoreType.get(storeTypeArg) ?: StoreType.BLUE

        binding.ivStorePhoto.setImageURI(shopPhoto)
        setTitle(storeName)
        // The collector is launched before the load request in the same scope.
        requestCallback()
        request()
    }

    private fun requestCallback() {
        asyncScope.launch {
            // collectLatest drops an unfinished render when a newer value arrives. A null package
            // leaves the current list and tabs as they are.
            shopProductStore.flow
                .collectLatest { data ->
                    val serviceModuleProduct = data.shopProductPackage
                    if (serviceModuleProduct != null) {
                        adapter.replace(serviceModuleProduct, storeType)
                        // Tab i holds series i's name, in order. Tab clicks look positions up by
                        // this name.
                        val tabNames = serviceModuleProduct.series.map { it.name }
                        if (storeType == StoreType.GOLD) renderGoldTab(tabNames) else renderBlueTab(tabNames)
                    }
                }
        }
    }

    private fun request() {
        asyncScope.launch {
            shopProductStore.action.getShopProductWithPackage(storeId)
        }
    }

    private fun renderGoldTab(tabNames: List<String>) {
        binding.tlBlue.isVisible = false
        binding.tlGold.isVisible = true
        // Old tabs are removed first so that each new emission rebuilds the row rather than adding
        // to it. The click lambda captures this emission's tabNames.
        binding.tlGold.removeAllTabs()
        binding.tlGold.addTabs(ArrayList(tabNames.map { binding.tlGold.newTab().setText(it) }))
        binding.tlGold.selectTab(0)
        binding.tlGold.setTabClick { _, index ->
            scrollToTabPoi(tabNames[index])
        }
        binding.tlGold.setSelectedBackgroundImage(R.drawable.base_tab_indicator_straight_line_gold)
    }

    /**
     * Used for every type except GOLD. Mirrors renderGoldTab but shows the blue layout with the
     * green indicator.
     */
    private fun renderBlueTab(tabNames: List<String>) {
        binding.tlBlue.isVisible = true
        binding.tlGold.isVisible = false
        binding.tlBlue.removeAllTabs()
        binding.tlBlue.addTabs(ArrayList(tabNames.map { binding.tlBlue.newTab().setText(it) }))
        binding.tlBlue.selectTab(0)
        binding.tlBlue.setTabClick { _, index ->
            scrollToTabPoi(tabNames[index])
        }
        binding.tlBlue.setSelectedBackgroundImage(R.drawable.base_tab_indicator_green)
    }

    private fun scrollToTabPoi(name: String) {
        // An offset of 0 puts the adapter position for this series name at the very top of the
        // list.
        linearLayoutManager.scrollToPositionWithOffset(adapter.getCategoryPoiOfList(name), 0)
    }

    /**
     * The header container snaps using the tab frame and toolbar, and the product frame's nested
     * scrolling is tied to that container.
     */
    private fun bindBehaviorView() {
        (binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            SnapHeaderBehavior(binding.flTabLayout, binding.toolbar.root)
        (binding.flProd.layoutParams as CoordinatorLayout.LayoutParams).behavior =
            ContentNestedScrollBehavior(binding.clContainer)
    }

    /**
     * 预约点击埋点
     * [categoryType] 类型
     * [categoryId] id
     * [categoryName] 商品名
     * [brandName] 品牌
     */
    private fun collectAppointmentClickData(categoryType: String, categoryId: Long, categoryName: String?, brandName: String) {
        // Map values mix String, Long and a nullable name, so the map is built with a general
        // value type.
        Statist.onEvent(
            "reservationClick", mapOf(
                Pair("page_type", "门店产品页"),
                Pair("category_type", categoryType),
                Pair("category_id", categoryId),
                Pair("category_name", categoryName),
                Pair("brand_name", brandName),
            )
        )
    }

    // 商品点击
    private fun trackContentClick(productCategory: Children) {
        // content_id is always categoryId, even when the clicked item is a package.
        Statist.onEvent(
            "content_click",
            mapOf(
                Pair("page_name", storeName),
                Pair("content_id", productCategory.categoryId),
                Pair("content_type", "商品"),
            )
        )
    }

    // 商品显示
    private fun trackContentShowUp(productCategory: Children, duration: Long) {
        // Sends the same page and content keys as a click event, plus the duration passed in.
        Statist.onEvent(
            "content_show_up",
            mapOf(
                Pair("page_name", storeName),
                Pair("content_id", productCategory.categoryId),
                Pair("content_type", "商品"),
                Pair("duration", duration),
            )
        )
    }
}

/*
 * Shows products split into brand tabs, with a city picker, search, a floating cart and a
 * customer-service entry. Once the view exists, coroutines in asyncScope collect bus events (brand
 * selection, user update), city state, the default search word and the cart count. renderPagers
 * builds one tab and one AllProdsScene page per map entry, then reselects selectedBrand. A pending
 * tab map can be kept in refreshBrand and applied the next time the scene becomes visible. A
 * three-step guide overlay is chained through showGuide callbacks until GuideCask.guideAllProd is
 * set.
 */
package cn.dorretix.android.module.product.scene

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.base.cask.GuideCask
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.ui.ext.showGuide
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.StoreViewModel
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.base.utils.mainTabBarHeight
import cn.dorretix.android.base.utils.urlEncode
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.model.ProdBrand
import cn.dorretix.android.bu.product.state.AllProdsStore
import cn.dorretix.android.bu.product.state.CartCategoryStore
import cn.dorretix.android.bu.product.state.SearchStore
import cn.dorretix.android.bu.store.state.CityStore
import cn.dorretix.android.bu.user.cask.UserCask
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductGuideAllProdShoppingCartBinding
import cn.dorretix.android.module.product.databinding.ProductGuideAllProdTabBinding
import cn.dorretix.android.module.product.databinding.ProductGuideAllProdTabChildBinding
import cn.dorretix.android.module.product.databinding.ProductSceneAllProdsPagerBinding
import cn.dorretix.android.module.product.utils.NavigationBarUtil
import cn.dorretix.android.service.cart.dialog.CartSceneDialog
import cn.dorretix.android.third.statistic.Statist
import com.airbnb.paris.extensions.layoutMarginBottom
import com.airbnb.paris.extensions.style
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AllProdsPagerScene : BaseScene() {

    internal val binding by AllProdsPagerSceneViewBind(this)

    internal var cityId: Long = 0L

    internal val prodsStore: AllProdsStore by StoreViewModel(
        this, AllProdsStore.SINGLETON
    )
    /**
     * Unlike the other stores, this one is built fresh here instead of using a SINGLETON.
     */
    internal val searchStore: SearchStore by StoreViewModel(
        this, SearchStore()
    )
    internal val cartStore: CartStore by StoreViewModel(
        this, CartStore.SINGLETON
    )
    internal val cityStore: CityStore by StoreViewModel(
        this, CityStore.SINGLETON
    )
    internal val cartCategoryStore: CartCategoryStore by StoreViewModel(
        this, CartCategoryStore.SINGLETON
    )
    internal val pagerAdapter by lazy { BriefSceneAdapter(this) }
    internal val cartDialog by lazy { CartSceneDialog.newInstance(this, CUR_SPM_PAGER) }

    override val sensorsDataTitleRes: Int = R.string.product_all_prod_sensors_title

    /**
     * Indexed by tab position in the tab click handler and by selectTab, so it must follow the
     * same order as the tabs built by renderPagers.
     */
    internal var brands = emptyList<ProdBrand?>()

    /**
     * Serial of the last chosen brand; null or empty means selectTab restores nothing.
     */
    internal var selectedBrand: String? = null

    /**
     * Tab map held back until the scene is visible; it is only rendered when isToRefreshBrand is
     * true.
     */
    internal var refreshBrand: MutableMap<ProdBrand?, String> = mutableMapOf()

    internal var isToRefreshBrand: Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // All collectors are children of one coroutine; collectLatest cancels an unfinished
        // CityStateCollector run when a newer city state arrives.
        asyncScope.launch {
            initEvent(this)
            launch {
                cityStore.flow.collectLatest { CityStateCollector(this@AllProdsPagerScene)(it) }
            }
            launch { observeSearchDefaultWord() }
            launch { observeCartCount() }
        }
    }

    override fun onVisibleChanged(visible: Boolean) {
        super.onVisibleChanged(visible)
        // The flag is cleared before rendering so a later visibility change does not rebuild the
        // same tabs again.
        if (visible && isToRefreshBrand) {
            isToRefreshBrand = false
            renderPagers(refreshBrand)
        }
    }

    override val backPressedEnable: Boolean = false

    override fun initView() = binding.apply {
        // A positive subPackageId opens the package launcher; 0 or a negative id falls back to the
        // category launcher.
        cartDialog.onProdItemClick = {
            if (it.subPackageId > 0L) {
                asyncScope.launch {
                    PackageCartDialogLauncher(this@AllProdsPagerScene, it)(this)
                }
            } else {
                asyncScope.launch {
                    CategoryCartDialogLauncher(this@AllProdsPagerScene, it)(this)
                }
            }
        }
        glTabBar.style {
            // Bottom margin equal to mainTabBarHeight keeps this bar clear of the main tab bar.
            layoutMarginBottom(mainTabBarHeight)
        }
        tabBrand.setTabClick { _, position ->
            val brand = brands[position]
            // A null brand entry clears the selection.
            selectedBrand = brand?.serial
            trackBrandClick(tabBrand.getTabAt(position).getText())
        }
        tabBrand.withViewPager2(pager)

        tvCity.debounceClick { route("mainto://app/select_city") }
        tvSearch.debounceClick { push(SearchScene::class.java) }
        ibCartFloat.debounceClick {
            cartDialog.show()
        }
        ibContactService.debounceClick {
            // Logged-out users are sent to login instead of the service page.
            if (UserCask.isLogin) {
                val url = "https://m.service.example/index.html#/customerService"
                // The page URL is encoded so its own '#' and '/' stay inside the url query
                // parameter of the route.
                route("mainto://app/web?url=" + url.urlEncode())
                trackFloatButtonClick("小海马", url)
            } else { route("mainto://app/login") }
        }
    }

    internal fun initEvent(scope: CoroutineScope) {
        scope.launch {
            BUS.match<Any?>("event_select_all_prods_tab")
                    .collectLatest {
                        // Any non-String payload is passed on as an empty string.
                        BrandSelectionCollector(this@AllProdsPagerScene)(it as? String ?: "")
                    }
        }
        scope.launch {
            BUS.match<Any?>("event_user_update")
                    .collectLatest { CartVisibilityCollector(this@AllProdsPagerScene)(it as? String) }
        }
    }

    /**
     * coroutineScope runs both requests at the same time and returns only after both finish. Its
     * result is the Job of the second launch.
     */
    internal suspend fun request(): Job = coroutineScope {
        launch { requestProds() }
        launch { requestDefaultWord() }
    }

    internal fun renderPagers(brandSerial: Map<ProdBrand?, String>) = binding.apply {
        // An empty map leaves the existing tabs and pages untouched.
        if (brandSerial.isNotEmpty()) {
            // Tab titles are the map values. Pages below are built in the same iteration order, so
            // tab i matches page i.
            tabBrand.addTabs(ArrayList(brandSerial.map { tabBrand.newTab().setText(it.value) }))

            pagerAdapter.setScenes(brandSerial.map {
                AllProdsScene().apply {
                    arguments = bundleOf(
                        "brand" to it.key?.serial
                    )
                }
            })
            // The limit equals the page count, so every brand page stays created. With 5 brands
            // the limit is 5.
            pager.offscreenPageLimit = pagerAdapter.itemCount
            pager.adapter = pagerAdapter

            // Runs after the adapter is attached so the chosen tab has a page to show.
            selectTab()
            // The guide starts only if it was never completed and the scene is currently visible.
            if (!GuideCask.guideAllProd && isVisible) showGuideStepOne()
        }
    }

    internal fun selectTab() {
        if (selectedBrand.isNullOrEmpty()) return
        // If no brand matches the serial, index is -1 and the current tab stays.
        val index = brands.indexOfFirst { it?.serial == selectedBrand }
        if (index != -1) binding.tabBrand.selectTab(index)
    }

    internal fun showGuideStepOne() {
        val vg = ProductGuideAllProdTabBinding.inflate(LayoutInflater.from(binding.context)).root
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // The overlay is given the full display size so it covers the whole screen.
        val size = Point().also { windowManager.defaultDisplay.getSize(it) }
        vg.layoutParams = ViewGroup.LayoutParams(size.x, size.y)
        // showGuideStepTwo is passed as the callback, so the steps follow one another.
        showGuide(binding.root, vg) { showGuideStepTwo() }
    }

    internal fun showGuideStepTwo() {
        val vg = ProductGuideAllProdTabChildBinding.inflate(LayoutInflater.from(binding.context)).root
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point().also { windowManager.defaultDisplay.getSize(it) }
        vg.layoutParams = ViewGroup.LayoutParams(size.x, size.y)
        // Step three follows in the same way.
        showGuide(binding.root, vg) { showGuideStepThree() }
    }

    internal fun showGuideStepThree() {
        val view = ProductGuideAllProdShoppingCartBinding.inflate(LayoutInflater.from(binding.context))
        val windowManager = sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val size = Point().also { windowManager.defaultDisplay.getSize(it) }
        val params = ViewGroup.LayoutParams(size.x, size.y)
        view.root.layoutParams = params
        // keep the guide image above the tab bar and the navigation bar
        view.ivGuide.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // For example, 50dp on a 3x density screen is 150px, plus the navigation bar height.
            bottomMargin = dp2px(50f) + NavigationBarUtil.getNavHeight()
        }
        // guideAllProd is set only in this last step's callback, so renderPagers can offer the
        // guide again until the third step has called back.
        showGuide(binding.root, view.root) { GuideCask.guideAllProd = true }
    }

    companion object {
        private const val SPM_B = "1002"
        /**
         * Passed to the cart dialog when it is created.
         */
        private const val CUR_SPM_PAGER = "1001.1002.0.0"
    }

    internal fun trackBrandClick(title: String) {
        // The tab's displayed text is reported as marks_title.
        Statist.onEvent(
            "prdmarksClick",
            arrayMapOf("marks_area_name" to "品牌", "marks_title" to title)
        )
    }

    /**
     * page_url is sent as null when no url is given.
     */
    internal fun trackFloatButtonClick(type: String, url: String? = null) {
        Statist.onEvent(
            "floatClick",
            arrayMapOf(
                "page_type" to "全部产品页",
                "float_title" to type,
                "page_url" to url
            )
        )
    }
}

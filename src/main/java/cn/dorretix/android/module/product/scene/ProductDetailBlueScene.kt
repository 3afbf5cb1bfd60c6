/*
 * Shows a product detail page as a scene: an image banner with a page indicator, the price with a
 * struck-through original price, a strip of service-standard rows, a list of sub-packages, bottom
 * action buttons and a three-page content pager driven by a tab bar. `initView` builds the
 * adapters, installs the snapping header behavior and routes every button click to a nullable
 * callback property, so a host that sets no callback gets no action. The host then pushes data
 * through `renderCategory`, `renderPackage` and the small `render*` methods. `renderPackage` and
 * `renderTabLayout` read view visibilities that `renderCategory` sets, so the margins they choose
 * depend on the order of those calls. Header scrolling drives the toolbar's alpha and title, and a
 * bus event resets the header to the top.
 */
package cn.dorretix.android.module.product.scene

import android.graphics.Rect
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.resStringArray
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ProductBannerImgAdapter
import cn.dorretix.android.module.product.adapter.ProductPackageBlueAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailBlueBinding
import cn.dorretix.android.module.product.utils.ProductDetailSnapHeaderBehavior
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductDetailBlueScene : BaseScene() {

    /**
     * Views come from the generated binding through the `viewBind` delegate, which inflates it
     * with `ProductSceneProductDetailBlueBinding::inflate`.
     */
    private val binding: ProductSceneProductDetailBlueBinding by viewBind(ProductSceneProductDetailBlueBinding::inflate)

    /**
     * Every callback here is nullable and invoked with `?.`, so a click that arrives before the
     * host assigns one is silently dropped.
     */
    var onShoppingCartBtnClick: (() -> Unit)? = null
    var onAddShoppingCartBtnClick: (() -> Unit)? = null
    var onServiceStandardClick: (() -> Unit)? = null
    var onLightCityClick: (() -> Unit)? = null
    var onChooseShootProductClick: (() -> Unit)? = null
    var onAppointmentBtnClick: (() -> Unit)? = null
    var onStoreAppointmentBtnClick: (() -> Unit)? = null
    var onChoosePackageClick: ((ProductSubPackage, Int) -> Unit)? = null
    var onAllowAppointmentCityClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    /**
     * The host receives the package's `productPackageId` and the adapter position, not the
     * `ProductSubPackage` itself; `initPackageView` does this mapping.
     */
    var onOpenPackageClick: ((Long, Int) -> Unit)? = null

    /**
     * Null until `renderCategory` runs; `renderBanner` and `renderPrice` do nothing while it is
     * null.
     */
    private var productCategory: ProductCategory? = null
    /**
     * Assigned in `initPackageView` during `initView`, so calling `renderPackage` or scrolling the
     * header before the view exists throws `UninitializedPropertyAccessException`.
     */
    private lateinit var packageAdapter: ProductPackageBlueAdapter
    /**
     * Created with the scene itself and given its child scenes only in `renderTabLayout`; it
     * becomes the content pager's adapter there.
     */
    private val sceneAdapter = BriefSceneAdapter(this)
    private lateinit var bannerAdapter: ProductBannerImgAdapter
    /**
     * Assigned in `bindBehaviorView` and used by the bus collector in `initEvent` to reset the
     * header offset.
     */
    internal lateinit var snapHeaderBehavior: ProductDetailSnapHeaderBehavior

    override val isFullScreen: Boolean = true

    override val sensorsDataTitleRes: Int = R.string.product_detail_sensors_title

    /**
     * Adapters and the header behavior are created before any click is wired, because the scroll
     * lambda in `bindBehaviorView` uses `packageAdapter`.
     */
    override fun initView(): ProductSceneProductDetailBlueBinding {
        return binding.apply {
            initBannerView()
            initPackageView()
            bindBehaviorView()
            ivShoppingCart.debounceClick {
                onShoppingCartBtnClick?.invoke()
            }
            btnAddShoppingCart.debounceClick {
                onAddShoppingCartBtnClick?.invoke()
            }
            btnAppointment.debounceClick {
                onAppointmentBtnClick?.invoke()
            }
            btnStoreAppointment.debounceClick {
                onStoreAppointmentBtnClick?.invoke()
            }
            tvSelectShootProduct.debounceClick {
                onChooseShootProductClick?.invoke()
            }
            // A click on the service strip is forwarded only while the "more" arrow `ivService` is
            // visible; `renderCategory` decides that from the explanation texts and images.
            serviceStandardBlue.serviceStandard.debounceClick {
                if (serviceStandardBlue.ivService.isVisible) {
                    onServiceStandardClick?.invoke()
                }
            }

            toolbar.ibShare.debounceClick {
                onShareClick?.invoke()
            }

            btnAllowAppointmentCity.debounceClick {
                onAllowAppointmentCityClick?.invoke()
            }
            btnLightCity.debounceClick {
                onLightCityClick?.invoke()
            }
        }
    }

    /**
     * `initEvent` runs after `super`, so the bus collector starts only once `initView` has
     * assigned `snapHeaderBehavior`.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    /**
     * The behavior is detached before `super` tears the view down, so the scroll lambda stops
     * referring to this scene and its adapter.
     */
    override fun onDestroyView() {
        unBindBehaviorView()
        super.onDestroyView()
    }

    private fun initEvent() {
        asyncScope.launch {
            // Any payload on this event resets the header offset to 0, scrolling it back to the
            // top; `collectLatest` drops a reset still in progress when a newer event arrives.
            BUS.match<Any?>("event_product_detail_back_to_top").collectLatest {
                snapHeaderBehavior.setTopAndBottomOffset(0)
            }
        }
    }

    /**
     * Kept only for the `ServiceScene` arguments built in `renderTabLayout`; it stays 0 until
     * `renderCategory` is called.
     */
    private var cityId: Long = 0L
    fun renderCategory(
        productCategory: ProductCategory,
        cityId: Long,
        isEmptyStoreOfCity: Boolean,
        isFromStore: Boolean
    ) {
        this.cityId = cityId
        // Both fields must be set before the render helpers below run, because `renderBanner`,
        // `renderPrice` and `renderTabLayout` read them rather than taking parameters.
        this.productCategory = productCategory
        binding.apply {
            renderBanner()
            tvProductName.text = productCategory.fullName
            renderPrice()

            // 服务标准
            val serviceExplanation = productCategory.serviceExplanation
            val serviceExplanationItem = serviceExplanation?.serviceExplanationItem
            if (serviceExplanationItem != null) {
                val item =
                    serviceExplanation.serviceExplanationItem
                // `sum` counts the non-empty service fields, and the row container's `weightSum`
                // is set to it; with only `cy` and `ps` present, two rows stay visible and
                // `weightSum` becomes 2.
                var sum = 0
                // 冲印服务
                if (!item?.cy.isNullOrEmpty()) {
                    sum++
                    serviceStandardBlue.tvPrintService.text = item?.cy
                    serviceStandardBlue.llPrintService.visibility = View.VISIBLE
                } else {
                    serviceStandardBlue.llPrintService.visibility = View.GONE
                }
                // 妆容服务
                val hz = item?.hz
                if (!hz.isNullOrEmpty()) {
                    sum++
                    serviceStandardBlue.tvMakeUpService.text = hz
                    serviceStandardBlue.llMakeUpService.visibility = View.VISIBLE
                } else {
                    serviceStandardBlue.llMakeUpService.visibility = View.GONE
                }
                // 修图服务
                val xt = item?.xt
                if (!xt.isNullOrEmpty()) {
                    sum++
                    serviceStandardBlue.tvTruingService.text = xt
                    serviceStandardBlue.llTruingService.visibility = View.VISIBLE
                } else {
                    serviceStandardBlue.llTruingService.visibility = View.GONE
                }
                // 服饰服务
                val fz = item?.fz
                if (!fz.isNullOrEmpty()) {
                    sum++
                    serviceStandardBlue.tvClothingService.text = fz
                    serviceStandardBlue.llClothingService.visibility = View.VISIBLE
                } else {
                    serviceStandardBlue.llClothingService.visibility = View.GONE
                }
                // 拍摄服务
                val ps = item?.ps
                if (!ps.isNullOrEmpty()) {
                    sum++
                    serviceStandardBlue.tvCameraService.text = ps
                    serviceStandardBlue.llCameraService.visibility = View.VISIBLE
                } else {
                    serviceStandardBlue.llCameraService.visibility = View.GONE
                }
                serviceStandardBlue.llService.weightSum = sum.toFloat()

                serviceStandardBlue.serviceStandard.visibility = View.VISIBLE
                val params =
                    serviceStandardBlue.serviceStandard.layoutParams as LinearLayout.LayoutParams
                // The negative 10dp top margin pulls the strip up over the view above it whenever
                // the strip is shown.
                params.topMargin = dp2px(-10.0f)
                serviceStandardBlue.serviceStandard.layoutParams = params
            } else {
                serviceStandardBlue.serviceStandard.visibility = View.GONE
            }

            // 图文和图片详情 只要有其一 即 显示 更多
            val serviceExplanationText = serviceExplanation?.serviceExplanationTexts?.isEmpty() == true
            if (serviceExplanationText) {
                val serviceExplanationImgs =
                    serviceExplanation?.serviceExplanationImgs?.isEmpty() == true
                serviceStandardBlue.ivService.visibility =
                    if (serviceExplanationImgs) View.GONE else View.VISIBLE

            } else {
                serviceStandardBlue.ivService.visibility = View.VISIBLE
            }

            //  底部预约按钮
            renderBottomBtnView(isFromStore)
            // The banner and the light-up row depend on `isEmptyStoreOfCity`, which `hideSomeView`
            // receives as `isShowLightUpBtn`.
            hideSomeView(isEmptyStoreOfCity)

            // 内容标签
            renderTabLayout()
        }
    }

    // 门店预约数据 需要多赠加底部按钮
    private fun renderBottomBtnView(isFromStore: Boolean) {
        // 门店传过来 需要多增加一个预约按钮
        if (isFromStore) {
            // Coming from a store, the normal button frame is swapped for the single store
            // appointment button wired to `onStoreAppointmentBtnClick`.
            binding.flNormalBtn.visibility = View.GONE
            binding.btnStoreAppointment.visibility = View.VISIBLE
        } else {
            binding.flNormalBtn.visibility = View.VISIBLE
            binding.btnStoreAppointment.visibility = View.GONE
        }
    }

    /**
     * An empty list only hides the package block; the tab bar margins and `hideSomeView` are left
     * as they were.
     */
    fun renderPackage(productSubPackageList: List<ProductSubPackage>, isEmptyStoreOfCity: Boolean) {
        if (productSubPackageList.isEmpty()) {
            binding.clPackageBlock.visibility = View.GONE
        } else {
            packageAdapter.replace(productSubPackageList)
            changeSubPackageHeight(productSubPackageList.size)
            // This relies on `renderCategory` having already set the strip's visibility; with the
            // strip hidden, the block moves up 30dp and its divider is hidden.
            if (!binding.serviceStandardBlue.serviceStandard.isVisible) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.topMargin = dp2px(-30.0F)
                binding.clPackageBlock.layoutParams = params
                binding.driverPkg.visibility = View.GONE
            }
            // With packages present, the tab bar becomes 64dp tall with a 30dp top margin,
            // replacing the margin `renderTabLayout` may have set.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                dp2px(64.0f)
            )
            params.topMargin = dp2px(30.0f)
            binding.contentTabLayout.layoutParams = params
            binding.clPackageBlock.visibility = View.VISIBLE
            hideSomeView(isEmptyStoreOfCity)
        }
    }


    /**
     * When true, the grey product row and the normal bottom bar are swapped for the light-city
     * row, and the banner and indicator get new layout params. When false, only visibilities
     * change, and earlier banner and indicator params stay in place.
     */
    private fun hideSomeView(isShowLightUpBtn: Boolean) {
        binding.apply {
            // 灰色部分
            tvSelectShootProduct.visibility = if (isShowLightUpBtn) View.GONE else View.VISIBLE
            // 点亮
            llEmptyStoreCity.visibility = if (isShowLightUpBtn) View.VISIBLE else View.GONE
            // 普通场景
            clNormalBottom.visibility = if (isShowLightUpBtn) View.GONE else View.VISIBLE

            if (isShowLightUpBtn) {
                val bannerParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT
                )
                // The banner leaves 40dp below it. The indicator becomes a 2dp bar at the bottom,
                // inset 74dp on each side and raised 100dp.
                bannerParams.bottomMargin = context.dp2px(40F)
                vpBanner.layoutParams = bannerParams

                // 调整高度
                val height = context.dp2px(2F)
                val indicatorParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height
                )
                indicatorParams.gravity = Gravity.BOTTOM
                indicatorParams.leftMargin = context.dp2px(74F)
                indicatorParams.rightMargin = context.dp2px(74F)
                indicatorParams.bottomMargin = context.dp2px(100F)
                pbIndicator.layoutParams = indicatorParams
            }
        }
    }

    fun renderCovid19Tip() {
        binding.tvCOVID19Tip.visibility = View.VISIBLE
        // A `TextView` marquee scrolls only while the view is selected, and setting it in `post`
        // applies it after the view has been laid out.
        binding.tvCOVID19Tip.post {
            // 解决跑马灯不能滚动问题
            binding.tvCOVID19Tip.isSelected = true
        }
    }

    private fun bindBehaviorView() {
        binding.apply {
            val clContainerParams = clContainer.layoutParams as CoordinatorLayout.LayoutParams
            // The behavior is given the tab bar, the toolbar root and the package list, and it is
            // installed on `clContainer`'s layout params below.
            snapHeaderBehavior = ProductDetailSnapHeaderBehavior(
                contentTabLayout,
                toolbar.root,
                rvPackage
            )

            // The same `Rect` is filled once, after the toolbar's first layout, and passed on
            // every scroll; until that `post` runs it is all zeros.
            val globalVisibleRect = Rect()
            toolbar.root.post {
                toolbar.root.getGlobalVisibleRect(globalVisibleRect)
            }

            // The fraction is tripled, so a `smoothFraction` of 0.2 gives the inset an alpha of
            // 0.6 and shows the title. Each callback also reports package exposure against the
            // toolbar rect and broadcasts a header-scroll bus event; `offset` is unused.
            snapHeaderBehavior.onScroll = { smoothFraction, offset ->
                scrollAnimate(smoothFraction * 3)
                packageAdapter.listExposureTrack(this@ProductDetailBlueScene.lifecycle, globalVisibleRect)
                BUS.send(Event("event_product_detail_header_scroll", null))
            }
            clContainerParams.behavior = snapHeaderBehavior

            val vpContentParams = vpProductContent.layoutParams as CoordinatorLayout.LayoutParams
            // The content pager's behavior is tied to `clContainer`, so its position follows the
            // header container.
            vpContentParams.behavior = ContentNestedScrollBehavior(clContainer)
            // Because the page is full screen, the toolbar is pushed below the status bar by
            // adding `BaseApp.STATUS_HEIGHT` to its existing margin.
            toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += BaseApp.STATUS_HEIGHT
            }
        }
    }

    /**
     * This reverses `bindBehaviorView`: it clears the scroll lambda and removes the behavior from
     * the container.
     */
    private fun unBindBehaviorView() {
        binding.apply {
            val clContainerParams = clContainer.layoutParams as CoordinatorLayout.LayoutParams
            snapHeaderBehavior.onScroll = null
            clContainerParams.behavior = null
        }
    }

    private fun initBannerView() {
        binding.apply {
            bannerAdapter = ProductBannerImgAdapter()
            vpBanner.adapter = bannerAdapter
            // The indicator follows the banner pager's page changes.
            pbIndicator.bindPager(vpBanner)
        }
    }


    private fun renderBanner() {
        // A null image list leaves the banner as it was; a missing `host` is passed as an empty
        // string.
        val imgs = productCategory?.productImgForInfo?.imgForDetail
        if (imgs != null) {
            val host = productCategory?.host
            bannerAdapter.replace(imgs, host ?: "")
            binding.pbIndicator.setSum(imgs.size)
            // The indicator gets one step per image and is shown only for two or more images.
            binding.pbIndicator.isVisible = imgs.size > 1
        }
    }

    private fun renderPrice() {
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val productCategory = productCategory
        if (productCategory != null) {
            binding.apply {
                val tvProductPrice = tvProductPrice
                val tvProductOriginalPrice = tvProductOriginalPrice
                tvProductPrice.text =
                    resString(
                        R.string.product_money,
                        productCategory.frontendPrice
                    )
                // The original price is struck through and shown only when it exceeds the current
                // price, for example 199 against 299. With equal prices the view is hidden and
                // keeps its old text.
                if (productCategory.frontendPrice < productCategory.frontendOriginalPrice) {
                    val s = resString(
                        R.string.product_money,
                        productCategory.frontendOriginalPrice
                    )
                    val builder =
                        SpannableStringBuilder(s)
                    // The strikethrough covers the whole formatted string, currency text included.
                    builder.setSpan(StrikethroughSpan(), 0, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tvProductOriginalPrice.text = builder
                }
                tvProductOriginalPrice.isVisible =
                    productCategory.frontendPrice < productCategory.frontendOriginalPrice
            }
        }
    }

    private fun initPackageView() {
        binding.rvPackage.layoutManager = LinearLayoutManager(sceneContext)
        packageAdapter = ProductPackageBlueAdapter()
        // Adapter clicks are forwarded to the scene's callbacks, so the host can replace a
        // callback at any time without rebinding the adapter.
        packageAdapter.onChoosePackageClick = { subPackage, position ->
            onChoosePackageClick?.invoke(subPackage, position)
        }
        packageAdapter.onOpenPackageClick = { subPackage, position ->
            onOpenPackageClick?.invoke(subPackage.productPackageId, position)
        }
        binding.rvPackage.adapter = packageAdapter
    }

    /**
     * The package count is always shown. With more than three packages the list gets a fixed 330dp
     * height and nested scrolling is turned off; with three or fewer it keeps its own layout
     * params and nested scrolling stays on.
     */
    private fun changeSubPackageHeight(packageCount: Int) {
        binding.apply {
            tvPackageCount.text =
                context.resString(R.string.product_package_count, packageCount)
            rvPackage.isNestedScrollingEnabled = packageCount <= 3
            if (packageCount > 3) {
                val height = context.dp2px(330F)
                val params =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        height
                    )
                params.leftMargin = context.dp2px(20F)
                params.rightMargin = context.dp2px(20F)
                params.topMargin = context.dp2px(8F)
                params.bottomMargin = context.dp2px(5F)
                rvPackage.layoutParams = params
            }
        }
    }

    private fun renderTabLayout() {
        // Tab titles come from the `product_detail_content_tab` string array, and each title
        // becomes one tab in that order.
        val list = getContentTabList()
            .map {
                val tab = binding.contentTabLayout.newTab().setText(it)
                return@map tab
            }
        binding.apply {
            // Old tabs are removed first, so calling `renderCategory` again does not append
            // duplicate tabs.
            contentTabLayout.removeAllTabs()
            contentTabLayout.addTabs(ArrayList(list))
            contentTabLayout.selectTab(0)
            contentTabLayout.withViewPager2(vpProductContent)
            // Index 2 is the third page, which is `BuyerShowScene` in the order the scenes are
            // added below.
            contentTabLayout.setTabClick { _, index ->
                if (index == 2) {
                    // 触发 @点击事件
                    trackBuyerShowClick()
                }
            }
            val scenes = mutableListOf<UserVisibleHintGroupScene>()
            scenes.clear()
            // The argument keys here are the ones the child scenes read; `productCategory` values
            // may be null in the bundle.
            val detailScene = DetailBlueScene().apply {
                arguments = bundleOf(
                    "sample_info" to productCategory?.sampleInfo,
                    "host" to productCategory?.host
                )
            }
            scenes.add(detailScene)
            val serviceScene = ServiceScene().apply {
                val himoType = productCategory?.module?.himoType
                arguments = bundleOf(
                    "city_id" to cityId,
                    "service_explanation" to productCategory?.serviceExplanation,
                    "host" to productCategory?.host,
                    "module" to himoType
                )
            }
            scenes.add(serviceScene)

            val buyerShowScene = BuyerShowScene().apply {
                arguments = bundleOf(
                    "category_id" to productCategory?.categoryId,
                    "module" to "blue",
                )
            }
            scenes.add(buyerShowScene)
            // 无套餐 需要设置一个服务说明的4条线
            val packageView = binding.clPackageBlock
            // With no visible package block but a visible service strip, the tab bar is pulled up
            // 10dp; a later `renderPackage` with packages replaces this with a 30dp margin.
            if (packageView.visibility != View.VISIBLE && serviceStandardBlue.serviceStandard.visibility == View.VISIBLE) {
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    dp2px(64.0f)
                )
                params.topMargin = dp2px(-10.0f)
                contentTabLayout.layoutParams = params
            }
            sceneAdapter.setScenes(scenes)
            vpProductContent.adapter = sceneAdapter
            // Swiping is disabled, so pages change only through the tab bar bound by
            // `withViewPager2`.
            vpProductContent.isUserInputEnabled = false
        }
    }

    fun renderShoppingCartBadge(count: Int) {
        binding.apply {
            // The badge is hidden for zero or negative counts, but its text is updated either way.
            tvShoppingCartCount.isVisible = count > 0
            tvShoppingCartCount.text = count.toString()
        }
    }

    fun renderProductName(shopCartProductName: String) {
        binding.tvSelectShootProduct.text = shopCartProductName
        // The "selected" tip is shown only for a non-empty product name.
        binding.tvSelectedTip.isVisible = shopCartProductName.isNotEmpty()
    }

    private fun getContentTabList() =
        sceneContext!!.resStringArray(R.array.product_detail_content_tab).toList()

    /**
     * `scrollAnimate` receives the tripled fraction, so the title appears once the raw scroll
     * fraction passes about 0.17 and is cleared below it.
     */
    private fun scrollAnimate(fraction: Float) = binding.apply {
        insetTop.alpha = fraction
        lightToolbar()
        if (fraction > 0.5f) {
            setTitle(R.string.product_detail_title)
        } else {
            setTitle("")
        }
    }

    private fun trackBuyerShowClick() {
        // Each click on the buyer show tab logs one `buyershow_exposure` event whose exposure type
        // is the click label.
        Statist.onEvent(
            "buyershow_exposure",
            arrayMapOf(
                "exposure_type" to "点击"
            )
        )
    }
}

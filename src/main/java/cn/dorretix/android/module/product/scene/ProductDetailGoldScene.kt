/*
 * Builds and fills a gold-tier product detail page: an image banner, name and price, a
 * service-standard block, a package list, a tab bar over a pager of three child scenes, and bottom
 * action buttons. initView creates the adapters and installs a snap-header behavior on the
 * container. The host then calls renderCategory and renderPackage with loaded data. Taps are not
 * handled here; they are forwarded to nullable callback properties that the host assigns. The
 * header behavior's scroll progress fades the toolbar, toggles the title and triggers package
 * exposure tracking, and a bus event snaps it back to the top.
 */
package cn.dorretix.android.module.product.scene

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.collection.arrayMapOf
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.resStringArray
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductServiceExplanationItem
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ProductBannerImgAdapter
import cn.dorretix.android.module.product.adapter.ProductPackageGoldAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneProductDetailGoldBinding
import cn.dorretix.android.module.product.utils.ProductDetailSnapHeaderBehavior
import cn.dorretix.android.third.statistic.Statist
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ProductDetailGoldScene : BaseScene() {

    override val sensorsDataTitleRes: Int
        get() = R.string.product_detail_sensors_title
    override val isFullScreen: Boolean
        get() = true
    /**
     * Inflated with attachToRoot false, so the scene framework attaches the root view itself.
     */
    private val binding: ProductSceneProductDetailGoldBinding by viewBind { inflater, container, _ ->
        ProductSceneProductDetailGoldBinding.inflate(inflater, container, false)
    }

    private lateinit var bannerAdapter: ProductBannerImgAdapter
    private lateinit var packageAdapter: ProductPackageGoldAdapter
    /**
     * Assigned in bindBehaviorView during initView. initEvent and unBindBehaviorView read it, so
     * both depend on initView having run first.
     */
    private lateinit var snapHeaderBehavior: ProductDetailSnapHeaderBehavior
    /**
     * Created once per scene. Each renderTabLayout call swaps in a fresh list of child scenes
     * rather than creating a new adapter.
     */
    private val sceneAdapter = BriefSceneAdapter(this@ProductDetailGoldScene)

    /**
     * 主要用于接口返回数据之后进行内容渲染使用
     */
    private var productCategory: ProductCategory? = null

    /**
     * Only read when building the ServiceScene arguments in renderTabLayout.
     */
    private var cityId = 0L

    /**
     * Each of these callbacks is optional. While one is null, the matching tap does nothing.
     */
    var onShoppingCartBtnClick: (() -> Unit)? = null
    var onAddShoppingCartBtnClick: (() -> Unit)? = null
    var onStoreAppointmentBtnClick: (() -> Unit)? = null
    var onAppointmentBtnClick: (() -> Unit)? = null
    var onShareClick: (() -> Unit)? = null
    var onAllowAppointmentCityClick: (() -> Unit)? = null
    var onLightCityClick: (() -> Unit)? = null
    /**
     * Receives the tapped sub-package together with its adapter position.
     */
    var onChoosePackageClick: ((ProductSubPackage, Int) -> Unit)? = null
    var onChooseShootProductClick: (() -> Unit)? = null
    var onServiceStandardClick: (() -> Unit)? = null
    /**
     * Receives the package's productPackageId, not the package object, plus the index reported by
     * the adapter.
     */
    var onOpenPackageClick: ((Long, Int) -> Unit)? = null

    /**
     * The banner and package adapters are created before bindBehaviorView, because the behavior is
     * built around rvPackage and its scroll callback calls packageAdapter.
     */
    override fun initView(): ProductSceneProductDetailGoldBinding {
        initBannerView()
        initPackageView()
        bindBehaviorView()

        binding.ivShoppingCart.debounceClick { onShoppingCartBtnClick?.invoke() }
        binding.btnAddShoppingCart.debounceClick { onAddShoppingCartBtnClick?.invoke() }
        binding.btnStoreAppointment.debounceClick { onStoreAppointmentBtnClick?.invoke() }
        binding.btnAppointment.debounceClick { onAppointmentBtnClick?.invoke() }
        binding.clSelectedBlock.debounceClick { onChooseShootProductClick?.invoke() }
        binding.etSelected.debounceClick { onChooseShootProductClick?.invoke() }
        binding.serviceStandardGold.serviceStandard.debounceClick {
            // The tap is forwarded only while the info icon is showing. renderCategory hides that
            // icon when the explanation texts and images are both empty.
            if (binding.serviceStandardGold.ivService.isVisible) {
                onServiceStandardClick?.invoke()
            }
        }
        binding.toolbar.ibShare.debounceClick { onShareClick?.invoke() }
        binding.btnAllowAppointmentCity.debounceClick { onAllowAppointmentCityClick?.invoke() }
        binding.btnLightCity.debounceClick { onLightCityClick?.invoke() }
        return binding
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initEvent()
    }

    override fun onDestroyView() {
        // The behavior is detached before super runs, while the binding can still be reached.
        unBindBehaviorView()
        super.onDestroyView()
    }

    private fun initEvent() {
        asyncScope.launch {
            // Every back-to-top event resets the header offset to 0, which scrolls the collapsed
            // header fully open again.
            BUS.match<Any?>("event_product_detail_back_to_top").collectLatest {
                snapHeaderBehavior.setTopAndBottomOffset(0)
            }
        }
    }

    /**
     * 渲染数据
     */
    fun renderCategory(
        productCategory: ProductCategory,
        cityId: Long,
        isEmptyStoreOfCity: Boolean,
        isFromStore: Boolean
    ) {
        // Both values are stored first because renderBanner, renderPrice and renderTabLayout read
        // these fields rather than the parameters.
        this@ProductDetailGoldScene.cityId = cityId
        this@ProductDetailGoldScene.productCategory = productCategory

        renderBanner()
        binding.tvProductName.text = productCategory.fullName
        renderPrice()

        val serviceExplanation = productCategory.serviceExplanation
        val serviceExplanationItem: ProductServiceExplanationItem? =
            serviceExplanation?.serviceExplanationItem
        // Missing individual fields become empty text. If the whole explanation item is null, the
        // service-standard block is hidden instead.
        serviceExplanationItem?.let {
            binding.serviceStandardGold.tvMakeUpService.text = it.hz ?: ""
            binding.serviceStandardGold.tvTruingService.text = it.xt ?: ""
            binding.serviceStandardGold.tvClothingService.text = it.fz ?: ""
            binding.serviceStandardGold.tvCameraService.text = it.ps ?: ""
            binding.serviceStandardGold.tvPrintService.text = it.cy ?: ""
            binding.serviceStandardGold.serviceStandard.visibility = View.VISIBLE
        } ?: run {
            //没有默认数据不展示具体样式
            binding.serviceStandardGold.serviceStandard.visibility = View.GONE
        }

        val serviceExplanationTexts = serviceExplanation?.serviceExplanationTexts
        val serviceExplanationImgs = serviceExplanation?.serviceExplanationImgs
        // 如果里面的数据都为空，则把Icon隐藏
        if (
            serviceExplanationTexts?.isEmpty() == true &&
            serviceExplanationImgs?.isEmpty() == true
        ) {
            binding.serviceStandardGold.ivService.visibility = View.GONE
        } else {
            binding.serviceStandardGold.ivService.visibility = View.VISIBLE
        }

        //渲染底部
        renderBottomBtnView(isFromStore)

        hideSomeView(isEmptyStoreOfCity)

        // Rebuilds the tabs and child scenes from scratch, so a repeated renderCategory call
        // replaces the pages instead of appending to them.
        renderTabLayout()
    }

    private fun renderBottomBtnView(isFromStore: Boolean) {
        // A visit from a store shows only the store-appointment button in place of the normal cart
        // and appointment buttons.
        if (isFromStore) {
            binding.flNormalBtn.visibility = View.GONE
            binding.btnStoreAppointment.visibility = View.VISIBLE
        } else {
            binding.flNormalBtn.visibility = View.VISIBLE
            binding.btnStoreAppointment.visibility = View.GONE
        }
    }

    fun renderPackage(
        productSubPackageList: List<ProductSubPackage>,
        isEmptyStoreOfCity: Boolean
    ) {
        // An empty list only hides the block. The adapter keeps its previous items, and the
        // store-related views are left as they were.
        if (productSubPackageList.isEmpty()) {
            binding.clPackageBlock.isVisible = false
        } else {
            packageAdapter.replace(productSubPackageList)
            binding.clPackageBlock.isVisible = true
            changeSubPackageHeight(productSubPackageList.size)
            hideSomeView(isEmptyStoreOfCity)
        }
    }

    /**
     * True means the city has no store: the selection block is hidden and the empty-store panel
     * replaces the normal bottom bar.
     */
    private fun hideSomeView(isShowLightUpBtn: Boolean) {
        // 与门店相关的内容如果需要点亮直接隐藏
        binding.clSelectedBlock.isVisible = isShowLightUpBtn.not()
        if (isShowLightUpBtn) {
            binding.llEmptyStoreCity.visibility = View.VISIBLE
            binding.clNormalBottom.visibility = View.GONE
        } else {
            binding.llEmptyStoreCity.visibility = View.GONE
            binding.clNormalBottom.visibility = View.VISIBLE
        }
    }

    fun renderCovid19Tip() {
        binding.tvCOVID19Tip.visibility = View.VISIBLE
        // Posting defers the selected state until after the view has been laid out.
        binding.tvCOVID19Tip.post {
            //使文本一直滚动
            binding.tvCOVID19Tip.isSelected = true
        }
    }

    private fun bindBehaviorView() {
        // The cast requires clContainer to be a direct child of a CoordinatorLayout.
        val params = binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        snapHeaderBehavior = ProductDetailSnapHeaderBehavior(
            binding.contentTabLayout,
            binding.toolbar.root,
            binding.rvPackage
        )

        //曝光追踪
        val rect = Rect()
        // The rect is filled only after layout. Until this post runs, the scroll callback passes
        // an empty rect to exposure tracking.
        binding.toolbar.root.post { binding.toolbar.root.getGlobalVisibleRect(rect) }
        // Progress is tripled, so the toolbar effects finish within the first third of the header
        // travel. For example, progress 0.2 becomes fraction 0.6, which already shows the title.
        snapHeaderBehavior.onScroll = { progress, _ ->
            scrollAnimate(progress * 3)
            packageAdapter.listExposureTrack(lifecycle, rect)

            val event = Event("event_product_detail_header_scroll", null)
            BUS.send(event)
        }
        params.behavior = snapHeaderBehavior

        val pageParams = binding.vpProductContent.layoutParams as CoordinatorLayout.LayoutParams
        // The content pager scrolls in step with the header container through this behavior.
        pageParams.behavior = ContentNestedScrollBehavior(binding.clContainer)

        binding.toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The page is full screen, so the toolbar is pushed below the status bar. This adds to
            // the margin on each call, and it runs once per initView.
            topMargin += BaseApp.STATUS_HEIGHT
        }
    }

    private fun unBindBehaviorView() {
        val params = binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        // Clearing the callback stops scroll events from reaching views and adapters that are
        // being torn down.
        snapHeaderBehavior.onScroll = null
        params.behavior = null
    }

    private fun initBannerView() {
        bannerAdapter = ProductBannerImgAdapter()
        binding.vpBanner.adapter = bannerAdapter
        binding.pbIndicator.bindPager(binding.vpBanner)
    }

    private fun renderBanner() {
        // Returns without touching the banner when there are no detail images, so any earlier
        // images stay.
        val detail = this.productCategory?.productImgForInfo?.imgForDetail ?: return
        bannerAdapter.replace(detail, this.productCategory?.host ?: "")
        binding.pbIndicator.setSum(detail.size)
        // The page indicator is shown only when there is more than one image to page through.
        binding.pbIndicator.isVisible = detail.size > 1
    }

    private fun renderPrice() {
        this.productCategory?.let {
            binding.tvProductPrice.text =
                resString(R.string.product_money, it.frontendPrice)
            // 现价小于原价才展示原价
            if (it.frontendPrice < it.frontendOriginalPrice) {
                // Struck-through text is built only when needed, and the visibility line below
                // hides the view otherwise. For example, price 99 with original price 99 shows no
                // original price.
                val originalPrice = resString(R.string.product_money, it.frontendOriginalPrice)
                binding.tvProductOriginalPrice.text = SpannableStringBuilder(originalPrice)
                    .apply { setSpan(StrikethroughSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE) }
            }
            binding.tvProductOriginalPrice.isVisible = it.frontendPrice < it.frontendOriginalPrice
        }
    }

    private fun initPackageView() = binding.run {
        rvPackage.layoutManager = LinearLayoutManager(sceneContext)
        packageAdapter = ProductPackageGoldAdapter().apply {
            onChoosePackageClick = { item, position ->
                this@ProductDetailGoldScene.onChoosePackageClick?.invoke(item, position)
            }
            // Translates the adapter's package object into its id before calling the scene's
            // callback.
            onOpenPackageClick = { data, index ->
                this@ProductDetailGoldScene.onOpenPackageClick?.invoke(
                    data.productPackageId,
                    index
                )
            }
        }
        rvPackage.adapter = packageAdapter
    }

    private fun changeSubPackageHeight(count: Int) {
        binding.tvPackageCount.text =
            binding.context.resString(R.string.product_package_count, count)
        // 如果数据大于3条直接禁止滑动
        binding.rvPackage.isNestedScrollingEnabled = count <= 3
        // 数据大于3条时固定列表高度
        if (count > 3) {
            val height = binding.context.dp2px(330f)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
            params.leftMargin = binding.context.dp2px(20f)
            params.rightMargin = binding.context.dp2px(20f)
            params.topMargin = binding.context.dp2px(8f)
            params.bottomMargin = binding.context.dp2px(5f)
            binding.rvPackage.layoutParams = params
        }
    }

    private fun renderTabLayout() {
        val contentTabList = getContentTabList()
        val newTabs = mutableListOf<TabUnderIndicatorLayout.Tab>()
        contentTabList.forEach {
            val tab = binding.contentTabLayout.newTab().setText(it)
            newTabs.add(tab)
        }
        // Existing tabs are cleared before adding the new ones, so repeated renders do not
        // duplicate them.
        binding.contentTabLayout.removeAllTabs()
        binding.contentTabLayout.addTabs(ArrayList(newTabs))
        binding.contentTabLayout.selectTab(0)
        binding.contentTabLayout.withViewPager2(binding.vpProductContent)

        binding.contentTabLayout.setTabClick { _, index ->
            //买家秀
            if (index == 2) {
                trackBuyerShowClick()
            }
        }

        // 商品详情 + 服务说明 + 买家秀
        val sceneArray = mutableListOf<UserVisibleHintGroupScene>()
        sceneArray.clear()

        // The pages are added in the order of the tab strings: DetailGoldScene, then ServiceScene,
        // then BuyerShowScene. Reordering the pages would mismatch the tabs.
        DetailGoldScene().apply {
            arguments = bundleOf(
                "sample_info" to this@ProductDetailGoldScene.productCategory?.sampleInfo,
                "host" to this@ProductDetailGoldScene.productCategory?.host
            )
            sceneArray.add(this)
        }

        ServiceScene().apply {
            arguments = bundleOf(
                "city_id" to this@ProductDetailGoldScene.cityId,
                "service_explanation" to this@ProductDetailGoldScene.productCategory?.serviceExplanation,
                "host" to this@ProductDetailGoldScene.productCategory?.host,
                "module" to this@ProductDetailGoldScene.productCategory?.module?.himoType
            )
            sceneArray.add(this)
        }

        BuyerShowScene().apply {
            arguments = bundleOf(
                "category_id" to this@ProductDetailGoldScene.productCategory?.categoryId,
                "module" to "gold"
            )
            sceneArray.add(this)
        }
        binding.contentTabLayout.setSelectedBackgroundImage(R.drawable.base_tab_indicator_straight_line_gold)
        sceneAdapter.setScenes(sceneArray)
        binding.vpProductContent.adapter = sceneAdapter
        // Swiping is disabled, so pages change only through the tab bar.
        binding.vpProductContent.isUserInputEnabled = false
    }

    fun renderShoppingCartBadge(count: Int) {
        // A count of zero or below hides the badge, but the text is still set.
        binding.tvShoppingCartCount.isVisible = count > 0
        binding.tvShoppingCartCount.text = count.toString()
    }

    fun renderProductName(shopCartProductName: String) {
        binding.etSelected.setText(shopCartProductName)
    }

    private fun getContentTabList(): List<String> {
        // Throws if the scene is not attached to a context when the tabs are rendered.
        val tabItem = sceneContext!!.resStringArray(R.array.product_detail_content_tab)
        return tabItem.toList()
    }

    private fun scrollAnimate(fraction: Float) =
        binding.apply {
            // The status-bar inset fades in along with the scroll fraction.
            insetTop.alpha = fraction

            lightToolbar()
            // The title appears once the fraction passes 0.5, which is header progress above about
            // 0.17.
            if (fraction > 0.5f) {
                setTitle(R.string.product_detail_title)
            } else {
                setTitle("")
            }
        }

    private fun trackBuyerShowClick() {
        // Records a buyer-show event whose exposure type is the click label.
        Statist.onEvent("buyershow_exposure", arrayMapOf("exposure_type" to "点击"))
    }

}

/*
 * Shows a package product's detail page: a banner, a price with the original price struck through,
 * a service-standard block, the chosen sub-packages, bottom buttons and two content tabs in a
 * ViewPager2. initView builds the views, attaches the scroll behaviors and sends clicks to
 * nullable callback properties that the host sets. renderPackage stores the package, city and
 * module before its helpers read them, and changePackage and updateSelectedProduct push selection
 * changes into the product list adapter. A SnapHeaderBehavior reports the scroll fraction, which
 * fades the inset and switches the toolbar title; onDestroyView detaches it again.
 */
package cn.dorretix.android.module.product.scene

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.behavior.SnapHeaderBehavior
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.dp2px
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.resStringArray
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.ext.shadowed
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ProductBannerImgAdapter
import cn.dorretix.android.module.product.adapter.ProductPackageProductBlueAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneProductPackageDetailBlueBinding
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PackageDetailBlueScene : BaseScene() {
    /**
     * Inflated with attachToParent false; the root is handed back through initView.
     */
    private val binding: ProductSceneProductPackageDetailBlueBinding by viewBind { inflater, container, _ ->
        ProductSceneProductPackageDetailBlueBinding.inflate(inflater, container, false)
    }
    private lateinit var bannerAdapter: ProductBannerImgAdapter

    /**
     * Created once per scene; renderTabLayout replaces its scenes on every render.
     */
    private val sceneAdapter = BriefSceneAdapter(this)
    private lateinit var packageProductAdapter: ProductPackageProductBlueAdapter

    override val sensorsDataTitleRes: Int
        get() = R.string.product_package_detail_sensors_title

    override val isFullScreen = true

    private lateinit var snapHeaderBehavior: SnapHeaderBehavior
    /**
     * Holds a copy of the last list given to changePackage, cleared and refilled each time.
     */
    private val selectedPackageList = arrayListOf<SubPackageCategoryVisible>()
    private var productPackage: ProductPackage? = null
    private var cityId = 0L
    /**
     * Default module until renderPackage overwrites it; it is passed on to ServiceScene.
     */
    private var module = ProductModule.HIMO_BLUE.himoType

    //点击选套餐
    var onChoosePackageClick: (() -> Unit)? = null

    //点击选套餐中某一个套餐内商品
    var onChoosePackageProductClick: ((SubPackageCategoryVisible) -> Unit)? = null
    var onShoppingCartBtnClick: (() -> Unit)? = null
    var onAddShoppingCartBtnClick: (() -> Unit)? = null
    var onAppointmentBtnClick: (() -> Unit)? = null
    var onStoreAppointmentBtnClick: (() -> Unit)? = null
    var onLightCityClick: (() -> Unit)? = null
    var onAllowAppointmentCityClick: (() -> Unit)? = null
    var onServiceStandardClick: (() -> Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
    }

    /**
     * Detaches the behavior before the base teardown runs, while the binding's views are still
     * reachable.
     */
    override fun onDestroyView() {
        unBindBehaviorView()
        super.onDestroyView()
    }

    private fun initEvent() {
        // The collector touches snapHeaderBehavior only when an event arrives, so bindBehaviorView
        // must have run by then; the event's String payload is ignored.
        asyncScope.launch {
            BUS.match<String>("event_product_detail_back_to_top").collectLatest {
                // Offset 0 moves the snapping header back to its resting top position, which
                // scrolls the page back to the top.
                snapHeaderBehavior.setTopAndBottomOffset(0)
            }
        }
    }

    /**
     * The banner, shadow and behaviors are set up before the list and the click handlers, and the
     * returned binding supplies the scene's view.
     */
    override fun initView(): ProductSceneProductPackageDetailBlueBinding {
        initBannerView()
        shadowCardView()
        bindBehaviorView()

        binding.rvPackageProduct.layoutManager = LinearLayoutManager(binding.context)
        packageProductAdapter = ProductPackageProductBlueAdapter().apply {
            // onChooseProductClick has a receiver, so this is the clicked
            // SubPackageCategoryVisible, not the adapter.
            onChooseProductClick = { onChoosePackageProductClick?.invoke(this) }
        }
        binding.rvPackageProduct.adapter = packageProductAdapter

        // The cart icon and its count badge both open the cart.
        binding.ivShoppingCart.debounceClick { onShoppingCartBtnClick?.invoke() }
        binding.tvShoppingCartCount.debounceClick { onShoppingCartBtnClick?.invoke() }
        binding.btnAddShoppingCart.debounceClick { onAddShoppingCartBtnClick?.invoke() }
        binding.btnAppointment.debounceClick { onAppointmentBtnClick?.invoke() }
        binding.btnStoreAppointment.debounceClick { onStoreAppointmentBtnClick?.invoke() }
        // The frame and the name field both open the package chooser.
        binding.flChoosePackage.debounceClick { onChoosePackageClick?.invoke() }
        binding.etSelectedPackageName.debounceClick { onChoosePackageClick?.invoke() }
        binding.serviceStandardBlue.serviceStandard.debounceClick {
            // The service block acts as a link only while its arrow is shown, which renderPackage
            // decides from the explanation texts and images.
            if (binding.serviceStandardBlue.ivService.visibility == View.VISIBLE) {
                onServiceStandardClick?.invoke()
            }
        }
        binding.btnAllowAppointmentCity.debounceClick { onAllowAppointmentCityClick?.invoke() }
        binding.btnLightCity.debounceClick { onLightCityClick?.invoke() }

        return binding
    }

    /**
     * 显示套餐商品数据详情
     *
     * @param productPackage [ProductPackage] 套餐相关
     * @param cityId [Long] 城市ID
     * @param isEmptyStoreOfCity [Boolean] 是否为没有门店的城市 true 是 false 否
     */
    fun renderPackage(
        productPackage: ProductPackage,
        cityId: Long,
        isEmptyStoreOfCity: Boolean,
        module: String,
        isFromStore: Boolean
    ) {
        // Stored first, because renderBanner, renderPrice and renderTabLayout read these fields
        // rather than the parameters.
        this.cityId = cityId
        this.productPackage = productPackage
        this.module = module

        renderBanner()
        binding.tvPackageName.text = productPackage.name
        renderPrice()
        //服务标准
        val serviceExplanationItem = productPackage.serviceExplanation?.serviceExplanationItem
        val serviceStandard = binding.serviceStandardBlue.serviceStandard
        // Each service text falls back to an empty string when its item field is null.
        if (serviceExplanationItem != null) {
            binding.serviceStandardBlue.tvMakeUpService.text =
                serviceExplanationItem.hz ?: ""
            binding.serviceStandardBlue.tvTruingService.text =
                serviceExplanationItem.xt ?: ""
            binding.serviceStandardBlue.tvClothingService.text =
                serviceExplanationItem.fz ?: ""
            binding.serviceStandardBlue.tvCameraService.text =
                serviceExplanationItem.ps ?: ""
            binding.serviceStandardBlue.tvPrintService.text =
                serviceExplanationItem.cy ?: ""
            serviceStandard.visibility = View.VISIBLE
            // This cast requires the service block to sit in a LinearLayout; the params are
            // assigned back so the 10dp top margin is applied.
            val layoutParams = serviceStandard.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = dp2px(10f)
            serviceStandard.layoutParams = layoutParams
        } else {
            serviceStandard.visibility = View.GONE
        }

        // Both flags are false when serviceExplanation or either list is null, so the arrow stays
        // visible; it hides only when both lists exist and are empty.
        val serviceTextIsEmpty = productPackage.serviceExplanation?.serviceExplanationTexts?.isEmpty() == true
        val serviceImgIsEmpty = productPackage.serviceExplanation?.serviceExplanationImgs?.isEmpty() == true
        binding.serviceStandardBlue.ivService.visibility =
            if (serviceTextIsEmpty && serviceImgIsEmpty) View.GONE
            else View.VISIBLE
        //底部按钮
        renderBottomBtnView(isFromStore)
        //隐藏或显示信息
        hideSomeView(isEmptyStoreOfCity)
        //内容标签页
        renderTabLayout()
    }

    private fun renderBottomBtnView(isFromStore: Boolean) {
        // Coming from a store shows only the store appointment button in place of the normal
        // button row.
        binding.flNormalBtn.visibility = if (isFromStore) View.GONE else View.VISIBLE
        binding.btnStoreAppointment.visibility = if (isFromStore) View.VISIBLE else View.GONE
    }

    /**
     * 隐藏或显示信息
     *
     * @param isShowLightUpBtn 是否显示亮灯按钮
     */
    private fun hideSomeView(isShowLightUpBtn: Boolean) {
        // The parameter receives isEmptyStoreOfCity: true hides the package block and normal
        // bottom bar and shows the empty-store views; false does the reverse.
        binding.clPackageBlock.visibility = if (!isShowLightUpBtn) View.VISIBLE else View.GONE
        binding.llEmptyStoreCity.visibility = if (isShowLightUpBtn) View.VISIBLE else View.GONE
        binding.clNormalBottom.visibility = if (isShowLightUpBtn) View.GONE else View.VISIBLE
    }

    fun changePackageUpdateMoney(totalPrice: Float, discount: Float) {
        // Both floats are formatted into the product_package_money string resource.
        binding.tvPackageMoney.text = binding.context.resString(
            R.string.product_package_money,
            totalPrice,
            discount
        )
    }

    fun updateSelectedProduct(
        selectedProductList: Collection<SubPackageCategoryVisible>,
        selectedGroupList: Collection<SubPackageProductGroupVisible>,
        selectedGongGeList: Collection<SubPackageProductGongGeVisible>
    ) {
        packageProductAdapter.updateChooseProductName(
            selectedProductList,
            selectedGroupList,
            selectedGongGeList
        )
    }

    fun changePackage(
        subPackageList: Collection<SubPackageCategoryVisible>,
        retailSkuList: Collection<ProductRetailSku>
    ) {
        // Clearing first keeps the field equal to the latest selection, not an accumulation.
        selectedPackageList.clear()
        selectedPackageList.addAll(subPackageList)
        binding.etSelectedPackageName.setText(
            subPackageList.distinctBy { it.subPackageId }
                .joinToString("、") { it.subPackage.name }
        )
        // The adapter still gets the full list, duplicates included, plus the retail SKUs.
        packageProductAdapter.replace(subPackageList, retailSkuList)
    }

    private fun bindBehaviorView() {
        // The cast requires clContainer to be a direct child of a CoordinatorLayout.
        val containerLayoutParams =
            binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        snapHeaderBehavior =
            SnapHeaderBehavior(binding.contentTabLayout, binding.toolbar.root).apply {
                // Scaling by 3 makes the effect finish at a third of the range: fraction 0.1 gives
                // 0.3 and no title, 0.2 gives 0.6 and shows the title.
                onScroll = { fraction, _ -> scrollAnimate(fraction * 3) }
            }
        containerLayoutParams.behavior = snapHeaderBehavior

        val vpContentLayoutParams =
            binding.vpProductContent.layoutParams as CoordinatorLayout.LayoutParams
        // Ties the content pager's nested scrolling to the snapping container above it.
        vpContentLayoutParams.behavior = ContentNestedScrollBehavior(binding.clContainer)

        binding.toolbar.root.apply {
            updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Adds the status bar height to the layout's own margin so the toolbar sits below
                // the status bar.
                topMargin += BaseApp.STATUS_HEIGHT
            }
        }
    }

    private fun unBindBehaviorView() {
        val containerLayoutParams =
            binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        // Clearing onScroll stops the behavior from calling scrollAnimate, which reaches into the
        // binding.
        snapHeaderBehavior.onScroll = null
        containerLayoutParams.behavior = null
    }

    private fun initBannerView() {
        bannerAdapter = ProductBannerImgAdapter()
        binding.vpBanner.adapter = bannerAdapter
        // The indicator follows the banner pager's page changes.
        binding.pbIndicator.bindPager(binding.vpBanner)
    }

    private fun shadowCardView() {
        // Draws the product card with a white fill and a grey shadow; the dp values are converted
        // to pixels for the context.
        binding.clProductCard.shadowed(
            Color.WHITE,
            binding.context.resColor(R.color.base_shadow_grey),
            binding.context.dp2px(8f).toFloat(),
            0f,
            binding.context.dp2px(2f).toFloat(),
            binding.context.dp2px(14f).toFloat()
        )
    }

    private fun renderBanner() {
        // Returns early without a package or image list, leaving whatever the banner showed
        // before.
        val detailForOrder = productPackage ?: return
        val detailForOrderList = detailForOrder.productImgForInfo?.imgForDetail ?: return
        // A null host is passed as an empty string.
        bannerAdapter.replace(detailForOrderList, detailForOrder.host ?: "")
        binding.pbIndicator.setSum(detailForOrderList.size)
        // One image or none needs no page indicator.
        binding.pbIndicator.visibility =
            if (detailForOrderList.size > 1) View.VISIBLE else View.GONE
    }

    private fun renderPrice() {
        val detail = productPackage ?: return
        binding.tvProductPrice.text = resString(
            R.string.product_money,
            detail.minPrice
        )
        // A discount shows only when the minimum price is lower, e.g. 199 against 299 shows 299
        // struck through, while equal prices hide the original.
        if (detail.minPrice < detail.minOriginalPrice) {
            val originalText =
                resString(
                    R.string.product_money,
                    detail.minOriginalPrice
                )
            binding.tvProductOriginalPrice.text = originalText
            binding.tvProductOriginalPrice.text =
                SpannableStringBuilder(originalText).apply {
                    // The strikethrough spans the whole formatted text, from 0 to its length.
                    setSpan(
                        StrikethroughSpan(),
                        0,
                        length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
        }
        binding.tvProductOriginalPrice.visibility =
            if (detail.minPrice < detail.minOriginalPrice) View.VISIBLE else View.GONE
    }

    private fun renderTabLayout() {
        val tabArray = getContentTabList()
        val tabList = tabArray.map { binding.contentTabLayout.newTab().setText(it) }

        binding.contentTabLayout.apply {
            // Removing the old tabs keeps repeated renders from stacking duplicates.
            removeAllTabs()
            addTabs(ArrayList(tabList))
            selectTab(0)
            withViewPager2(binding.vpProductContent)
        }

        // Scene order must match the tab array: index 0 is the detail scene, index 1 the service
        // scene.
        val scenes = arrayListOf<UserVisibleHintGroupScene>()
        scenes.clear()
        val detail = DetailBlueScene().apply {
            setArguments(
                bundleOf(
                    "sample_info" to productPackage?.sampleInfo,
                    "host" to productPackage?.host
                )
            )
        }
        scenes.add(detail)
        val service = ServiceScene().apply {
            setArguments(
                bundleOf(
                    "city_id" to cityId,
                    "service_explanation" to productPackage?.serviceExplanation,
                    "host" to productPackage?.host,
                    "module" to module
                )
            )
        }
        scenes.add(service)
        sceneAdapter.setScenes(scenes)
        binding.vpProductContent.adapter = sceneAdapter
        // Swiping is turned off, so pages change only through the tabs.
        binding.vpProductContent.isUserInputEnabled = false
    }

    private fun getContentTabList(): MutableList<String> {
        // Throws if the scene has no context, so call it only while attached.
        return sceneContext!!.resStringArray(R.array.product_package_detail_content_tab).toMutableList()
    }

    fun renderShoppingCartBadge(count: Int) {
        // A count of zero or less hides the badge, but its text is still set.
        binding.tvShoppingCartCount.visibility =
            if (count > 0) View.VISIBLE else View.GONE
        binding.tvShoppingCartCount.text = count.toString()
    }

    /**
     * Shows the title only once the scaled fraction passes 0.5 and clears it below that.
     */
    private fun scrollAnimate(scrollFraction: Float) = binding.apply {
        binding.insetTop.alpha = scrollFraction
        lightToolbar()
        if (scrollFraction > 0.5f) {
            setTitle(R.string.product_package_detail_title)
        } else {
            setTitle("")
        }
    }
}

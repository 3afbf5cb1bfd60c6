/*
 * Shows a gold-styled package detail page: a banner, the name and price, a service standard block,
 * a summary of the chosen sub-packages with their product list, two tabbed content scenes and the
 * bottom buttons. initView builds the adapters and the coordinator behaviors, and routes every
 * click to a nullable callback property that the host sets. The host then calls renderPackage,
 * followed by changePackage, updateSelectedProduct, changePackageUpdateMoney and
 * renderShoppingCartBadge as the selection changes. These calls need initView to have run, because
 * they use adapters created there. Header scroll fades the top inset and switches the title, and a
 * bus event resets the header offset.
 */
package cn.dorretix.android.module.product.scene

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.behavior.ContentNestedScrollBehavior
import cn.dorretix.android.arch.ui.behavior.SnapHeaderBehavior
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.arch.ui.ext.resStringArray
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.ext.resString
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.base.ui.scene.adapter.BriefSceneAdapter
import cn.dorretix.android.base.ui.scene.utils.viewBind
import cn.dorretix.android.base.ui.widget.TabUnderIndicatorLayout
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.adapter.ProductBannerImgAdapter
import cn.dorretix.android.module.product.adapter.ProductPackageProductGoldAdapter
import cn.dorretix.android.module.product.databinding.ProductSceneProductPackageDetailGoldBinding
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import com.bytedance.scene.Scene
import com.bytedance.scene.group.UserVisibleHintGroupScene
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

class PackageDetailGoldScene : BaseScene() {
    /**
     * Holds HIMO_BLUE's himoType until renderPackage replaces it; renderTabLayout passes it to
     * ServiceScene as "module".
     */
    private var module = ProductModule.HIMO_BLUE.himoType
    override val isFullScreen = true
    override val sensorsDataTitleRes = R.string.product_package_detail_sensors_title

    private val binding by viewBind(ProductSceneProductPackageDetailGoldBinding::inflate)

    private val sceneAdapter = BriefSceneAdapter(this)
    private lateinit var packageProductAdapter: ProductPackageProductGoldAdapter
    private lateinit var bannerAdapter: ProductBannerImgAdapter
    /**
     * Holds the last list given to changePackage; it is cleared and refilled in place, so the
     * adapter always gets this same list instance.
     */
    private val selectedPackageList = mutableListOf<SubPackageCategoryVisible>()
    /**
     * Assigned in bindBehaviorView during initView; the bus collector and unBindBehaviorView read
     * it, so both depend on initView having run first.
     */
    private lateinit var snapHeaderBehavior: SnapHeaderBehavior

    private var productPackage: ProductPackage? = null
    /**
     * Stays 0 until renderPackage stores the real id; renderTabLayout passes it to ServiceScene.
     */
    private var cityId: Long = 0L
    /**
     * The host sets these callbacks; each is invoked with ?., so a click whose callback is unset
     * does nothing.
     */
    var onShoppingCartBtnClick: (() -> Unit)? = null
    var onChoosePackageClick: (() -> Unit)? = null
    var onServiceStandardClick: (() -> Unit)? = null
    var onChoosePackageProductClick: ((subPackage: SubPackageCategoryVisible) -> Unit)? = null
    var onAddShoppingCartBtnClick: (() -> Unit)? = null
    var onAppointmentBtnClick: (() -> Unit)? = null
    var onAllowAppointmentCityClick: (() -> Unit)? = null
    var onLightCityClick: (() -> Unit)? = null
    var onStoreAppointmentBtnClick: (() -> Unit)? = null

    /**
     * Creates the lateinit adapters and the header behavior, so updateSelectedProduct,
     * changePackage and renderPackage throw if they are called before this.
     */
    override fun initView(): ProductSceneProductPackageDetailGoldBinding = binding.apply {
        initBannerView()
        bindBehaviorView()
        binding.rvPackageProduct.layoutManager = LinearLayoutManager(context)
        packageProductAdapter = ProductPackageProductGoldAdapter().apply {
            onChooseProductClick = { subPackage ->
                onChoosePackageProductClick?.invoke(subPackage)
            }
        }
        binding.rvPackageProduct.adapter = packageProductAdapter

        // The cart icon and the count badge both fire the same callback.
        binding.ivShoppingCart.debounceClick { onShoppingCartBtnClick?.invoke() }
        binding.tvShoppingCartCount.debounceClick { onShoppingCartBtnClick?.invoke() }
        binding.btnAddShoppingCart.debounceClick { onAddShoppingCartBtnClick?.invoke() }
        binding.btnAppointment.debounceClick { onAppointmentBtnClick?.invoke() }
        binding.btnStoreAppointment.debounceClick { onStoreAppointmentBtnClick?.invoke() }
        binding.flSelectedBlock.debounceClick { onChoosePackageClick?.invoke() }
        binding.serviceStandardGold.serviceStandard.debounceClick {
            // Only forwarded while ivService is visible; renderPackage sets that from the
            // explanation's texts and images.
            if (binding.serviceStandardGold.ivService.isVisible) {
                onServiceStandardClick?.invoke()
            }
        }
        binding.btnAllowAppointmentCity.debounceClick { onAllowAppointmentCityClick?.invoke() }
        binding.btnLightCity.debounceClick { onLightCityClick?.invoke() }

        // The selected-name field and its surrounding block both open the package chooser.
        binding.etSelected.debounceClick { onChoosePackageClick?.invoke() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts the bus subscription; snapHeaderBehavior already exists at this point because
        // initView ran before this.
        initEvent()
    }

    override fun onDestroyView() {
        // Clears the onScroll lambda, which captures this scene, and removes the behavior from
        // clContainer before the base teardown.
        unBindBehaviorView()
        super.onDestroyView()
    }

    private fun initEvent() {
        asyncScope.launch {
            // Any value sent on this key triggers the same action: the payload is ignored and the
            // header offset goes back to 0.
            BUS.match<String>("event_product_detail_back_to_top").collectLatest {
                snapHeaderBehavior.setTopAndBottomOffset(0)
            }
        }
    }

    fun renderPackage(productPackage: ProductPackage, cityId: Long, isEmptyStoreOfCity: Boolean, module: String, isFromStore: Boolean) {
        // The fields are stored first because renderBanner, renderPrice and renderTabLayout read
        // them instead of the parameters.
        this.cityId = cityId
        this.productPackage = productPackage
        this.module = module
        binding.apply {
            renderBanner()
            tvPackageName.text = productPackage.name
            renderPrice()
            // A null explanation item hides the whole service block; otherwise the five rows are
            // filled, and a null field shows as an empty string.
            productPackage.serviceExplanation?.serviceExplanationItem?.let {
                serviceStandardGold.tvMakeUpService.text = it.hz.orEmpty()
                serviceStandardGold.tvTruingService.text = it.xt.orEmpty()
                serviceStandardGold.tvClothingService.text = it.fz.orEmpty()
                serviceStandardGold.tvCameraService.text = it.ps.orEmpty()
                serviceStandardGold.tvPrintService.text = it.cy.orEmpty()
                serviceStandardGold.serviceStandard.isVisible = true
            }?: run {
                serviceStandardGold.serviceStandard.isGone = true
            }
            // Example: if texts is null, isExtraEmpty is false and the icon shows. If texts and
            // images are both empty, the icon is hidden. If texts is empty and images is null,
            // isGone becomes false, so the icon shows.
            val isExtraEmpty = productPackage.serviceExplanation?.serviceExplanationTexts?.isEmpty() == true
            if (isExtraEmpty) {
                serviceStandardGold.ivService.isGone =
                    productPackage.serviceExplanation?.serviceExplanationImgs?.isEmpty() == true
            } else {
                serviceStandardGold.ivService.isVisible = true
            }
        }
        renderBottomBtnView(isFromStore)
        hideSomeView(isEmptyStoreOfCity)
        renderTabLayout()
    }

    /**
     * Exactly one of the two is shown: the store appointment button in the store flow, otherwise
     * the normal button frame.
     */
    private fun renderBottomBtnView(isFromStore: Boolean) {
        binding.apply {
            if (isFromStore) {
                flNormalBtn.isGone = true
                btnStoreAppointment.isVisible = true
            } else {
                flNormalBtn.isVisible = true
                btnStoreAppointment.isGone = true
            }
        }
    }

    /**
     * Receives isEmptyStoreOfCity. When true, it hides the selection block, the package block and
     * the normal bottom bar, and shows the empty-store-city layout; when false, it does the
     * reverse.
     */
    private fun hideSomeView(isShowLightUpBtn: Boolean) {
        binding.apply {
            flSelectedBlock.isVisible = !isShowLightUpBtn
            clPackageBlock.isVisible = !isShowLightUpBtn
            if (isShowLightUpBtn) {
                llEmptyStoreCity.isVisible = true
                clNormalBottom.isGone = true
            } else {
                llEmptyStoreCity.isGone = true
                clNormalBottom.isVisible = true
            }
        }
    }

    fun changePackageUpdateMoney(totalPrice: Float, discount: Float) {
        binding.apply {
            // The format string receives totalPrice first, then discount.
            tvPackageMoney.text = context.resString(R.string.product_package_money, totalPrice, discount)
        }
    }

    /**
     * 更新上层组装好的商品名称
     */
    fun updateSelectedProduct(selectedProductList: Collection<SubPackageCategoryVisible>, selectedGroupList: Collection<SubPackageProductGroupVisible>, selectedGongGeList: Collection<SubPackageProductGongGeVisible>) {
        packageProductAdapter.updateChooseProductName(selectedProductList, selectedGroupList, selectedGongGeList)
    }

    fun changePackage(subPackageList: Collection<SubPackageCategoryVisible>, retailSkuList: Collection<ProductRetailSku>) {
        binding.apply {
            selectedPackageList.clear()
            selectedPackageList.addAll(subPackageList)
            // Duplicates are removed only for the displayed names. For example, ids 1, 1, 2 named
            // A, A, B show as "A、B", while the adapter still gets all three entries.
            val filterList = subPackageList.distinctBy { subPackage -> subPackage.subPackageId }
            val subPackageNames = filterList.joinToString("、") { it.subPackage.name }
            etSelected.setText(subPackageNames)
            // The dividers are swapped only when the list is non-empty.
            if (subPackageList.isNotEmpty()) {
                divider21.isVisible = true
                divider2.isGone = true
            }

            packageProductAdapter.replace(selectedPackageList, retailSkuList)

            // This runs after hideSomeView, so an empty selection hides the package block whatever
            // the city state is.
            clPackageBlock.isGone = subPackageList.isEmpty()
        }
    }

    /**
     * persent arrives as the raw scroll fraction times 3. For example, a raw value of 0.2 gives
     * 0.6, which is above 0.5, so the title shows; at raw 0.1 it gives 0.3 and the title is
     * cleared.
     */
    private fun scrollAnimate(persent: Float): ProductSceneProductPackageDetailGoldBinding {
        return binding.apply {
            insetTop.alpha = persent
            lightToolbar()
            if (persent > 0.5f) {
                setTitle(R.string.product_package_detail_title)
            } else {
                setTitle("")
            }
        }
    }

    private fun bindBehaviorView() {
        binding.apply {
            // The header snaps through clContainer's behavior, and vpProductContent's behavior is
            // keyed to clContainer, so the content scrolls along with the header.
            val lp = clContainer.layoutParams as CoordinatorLayout.LayoutParams
            snapHeaderBehavior = SnapHeaderBehavior(contentTabLayout, toolbar.root)
            snapHeaderBehavior.onScroll = {
                persent, _ -> scrollAnimate(persent * 3)
            }
            lp.behavior = snapHeaderBehavior

            val vpLp = vpProductContent.layoutParams as CoordinatorLayout.LayoutParams
            vpLp.behavior = ContentNestedScrollBehavior(clContainer)

            // The scene is full screen, so the toolbar is pushed below the status bar by its
            // height.
            toolbar.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin += BaseApp.STATUS_HEIGHT
            }
        }
    }

    private fun unBindBehaviorView() {
        val lp = binding.clContainer.layoutParams as CoordinatorLayout.LayoutParams
        snapHeaderBehavior.onScroll = null
        lp.behavior = null
    }

    private fun initBannerView() {
        binding.apply {
            bannerAdapter = ProductBannerImgAdapter()
            vpBanner.adapter = bannerAdapter
            pbIndicator.bindPager(vpBanner)
        }
    }

    private fun renderBanner() {
        binding.apply {
            // The banner is updated only when imgForDetail is non-null; a null host becomes an
            // empty string, and the indicator shows only for more than one image.
            productPackage?.let { product ->
                product.productImgForInfo?.imgForDetail?.let { detailUrls ->
                    bannerAdapter.replace(detailUrls, product.host.orEmpty())
                    pbIndicator.sum = detailUrls.size
                    pbIndicator.isVisible = detailUrls.size > 1
                }
            }
        }
    }

    private fun renderPrice() {
        binding.apply {
            productPackage?.let { product ->
                tvProductPrice.text = resString(R.string.product_money, product.minPrice)
                // For example, with minPrice 99 and minOriginalPrice 129, the 129 text is shown
                // struck through across its whole length; when the prices are equal, the view is
                // hidden.
                if (product.minPrice < product.minOriginalPrice) {
                    val originalPrice = resString(R.string.product_money, product.minOriginalPrice)
                    tvProductOriginalPrice.text = originalPrice
                    val str = SpannableStringBuilder(originalPrice).also {
                        it.setSpan(StrikethroughSpan(), 0, it.length + 0, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                    tvProductOriginalPrice.text = str
                }
                tvProductOriginalPrice.isVisible = product.minPrice < product.minOriginalPrice
            }
        }
    }

    private fun getContentTabList(): MutableList<String> {
        // The !! throws if the scene has no context yet, for example before it is attached.
        return sceneContext!!.resStringArray(R.array.product_package_detail_content_tab).toMutableList()
    }

    /**
     * Each call rebuilds the tabs from the string array, selects the first tab and replaces the
     * content scenes.
     */
    private fun renderTabLayout() {
        binding.apply {
            contentTabLayout.run {
                val tabs = ArrayList<TabUnderIndicatorLayout.Tab>()
                for (title in getContentTabList()) {
                    tabs.add(newTab().setText(title))
                }
                removeAllTabs()
                addTabs(ArrayList(tabs))
                selectTab(0)
                withViewPager2(vpProductContent)

                val sceneList = mutableListOf<UserVisibleHintGroupScene>()
                sceneList.clear()
                productPackage.let { productPackage ->
                    sceneList.add(DetailGoldScene().apply {
                        arguments = bundleOf("sample_info" to productPackage?.sampleInfo, "host" to productPackage?.host)
                    })
                    sceneList.add(ServiceScene().apply {
                        arguments = bundleOf("city_id" to cityId, "service_explanation" to productPackage?.serviceExplanation, "host" to productPackage?.host, "module" to module)
                    })
                    contentTabLayout.setSelectedBackgroundImage(R.drawable.base_tab_indicator_straight_line_gold)
                }
                sceneAdapter.setScenes(sceneList)
                // The adapter is reassigned on every render, so the pager picks up the new scene
                // list.
                vpProductContent.adapter = sceneAdapter
            }
        }
    }

    fun renderShoppingCartBadge(count: Int) {
        binding.apply {
            // The badge is hidden for zero or negative counts, but its text is still updated.
            tvShoppingCartCount.isVisible = count > 0
            tvShoppingCartCount.text = count.toString()
        }
    }
}

/*
 * Shows a full-screen picker for the products of one category inside a package and sub-package.
 * Alongside the products, it collects per-product people counts, group services and GongGe
 * services, then returns them through onNextStepClick. newInstance fills the outer fields, and
 * onCreateDialog builds the inner dialog, whose init sizes the view, creates every adapter,
 * preselects a default product and then starts a cart sync on the scene's async scope. The four
 * selected lists in the inner dialog are the shared state: the click handlers it passes itself to,
 * handlerCartInfo, dispatcherProduct and selectedProduct mutate them, while renderProductImage and
 * nextStep read them.
 */
package cn.dorretix.android.module.product.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.debounceClick
import cn.dorretix.android.arch.ui.ext.resColor
import cn.dorretix.android.arch.ui.ext.resDrawable
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.BaseApp
import cn.dorretix.android.base.ui.dialog.FullScreenDialog
import cn.dorretix.android.base.ui.dialog.SceneDialog
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.ui.itemdecorator.MarginLinearItemDecorator
import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductCategory
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.module.product.R
import cn.dorretix.android.module.product.databinding.ProductDialogChoosePackageProductBinding
import cn.dorretix.android.service.chooseproduct.adapter.ChooseProductTypeImgAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductGongGeAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductGroupAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductLabelAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductPeopleNumberAdapter
import cn.dorretix.android.service.chooseproduct.adapter.ProductTypeTipsAdapter
import cn.dorretix.android.service.chooseproduct.model.GongGeDisableStatus
import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible
import cn.dorretix.android.service.chooseproduct.model.ProductImgVisible
import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import kotlinx.coroutines.launch

/**
 * Outer scene wrapper whose fields are only assigned in newInstance; the inner dialog reads them
 * directly, so they must all be set before onCreateDialog runs.
 */
class ChoosePackageProductSceneDialog : SceneDialog() {

    /**
     * Together with subPackageId, this id is matched against each cart product's shopCart in
     * handlerCartInfo; the default 0 only matches cart entries whose ids are also 0.
     */
    private var packageId = 0L
    private var subPackageId = 0L
    /**
     * Must be assigned before onCreateDialog, because the inner dialog's init reads its module,
     * name, explanation and children straight away.
     */
    internal lateinit var productCategory: ProductCategory
    /**
     * Decides the next-step label: when true it reads as add-to-cart or appoint-now depending on
     * source, otherwise next step.
     */
    private var isLastProductCategory = false
    internal var cityId = 0L
    /**
     * A value above 0 combined with a gold moduleOfFromStore switches the dialog to the gold theme
     * and the gold cart list even for a non-gold category.
     */
    private var storeId = 0L
    private var moduleOfFromStore: ProductModule = ProductModule.HIMO_BLUE
    private var source: ProductSelectorSource = ProductSelectorSource.APPOINTMENT
    /**
     * Invoked by nextStep after dismiss with the dialog's own mutable lists, so a receiver that
     * keeps them sees later changes made by the same dialog instance.
     */
    var onNextStepClick: ((
        selectedList: List<Product>,
        selectedPeopleNumList: List<ProductNumConfigVisible>,
        selectedGroupList: List<ProductGroupVisible>,
        selectedJxjyList: List<ProductGongGeVisible>
    ) -> Unit)? = null

    /**
     * hostScene must have been set by newInstance; the non-null assertion throws otherwise.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ChoosePackageProductDialog(hostScene!!)
    }

    companion object {
        /**
         * storeId defaults to 0, so isGoldFromStoreModule stays false unless a positive store id
         * is passed.
         */
        fun newInstance(
            hostScene: BaseScene,
            cityId: Long,
            storeId: Long = 0L,
            moduleOfFromStore: ProductModule = ProductModule.HIMO_BLUE,
            packageId: Long,
            subPackageId: Long,
            productCategory: ProductCategory,
            isLastProductCategory: Boolean,
            source: ProductSelectorSource
        ) = ChoosePackageProductSceneDialog().also {
            it.hostScene = hostScene
            it.cityId = cityId
            it.storeId = storeId
            it.moduleOfFromStore = moduleOfFromStore
            it.packageId = packageId
            it.subPackageId = subPackageId
            it.productCategory = productCategory
            it.isLastProductCategory = isLastProductCategory
            it.source = source
        }
    }

    /**
     * Inner class so it can read and write the outer configuration fields and invoke
     * onNextStepClick; scene supplies the context, the async scope and dp conversion.
     */
    internal inner class ChoosePackageProductDialog(private val scene: BaseScene) :
        FullScreenDialog(scene.sceneContext!!) {

        /**
         * Inflated into FullScreenDialog's container without attaching, then installed as the
         * content view in init.
         */
        internal val binding = ProductDialogChoosePackageProductBinding.inflate(layoutInflater, container, false)

        /**
         * The lateinit adapters are created by the init* methods called from renderBase, so
         * renderData and handlerCartInfo may only run after renderBase.
         */
        private lateinit var productImgAdapter: ChooseProductTypeImgAdapter
        internal lateinit var productTypeTipsAdapter: ProductTypeTipsAdapter
        private lateinit var peopleNumberAdapter: ProductPeopleNumberAdapter
        internal lateinit var productGroupAdapter: ProductGroupAdapter
        private lateinit var productGongGeAdapter: ProductGongGeAdapter
        private lateinit var productLabelAdapter: ProductLabelAdapter

        /**
         * Current product choice; the other three lists hold per-product entries keyed by
         * productId and are only meaningful for products in this list.
         */
        internal val selectedProductList = mutableListOf<Product>()
        internal val selectedPeopleNumList = mutableListOf<ProductNumConfigVisible>()
        internal val selectedGroupList = mutableListOf<ProductGroupVisible>()
        internal val selectedGongGeServiceList = mutableListOf<ProductGongGeVisible>()

        init {
            setContentView(binding.root)
            // Width and height come from the default display size, read twice through the window
            // manager.
            val screenWidth = Point().also {
                (this@ChoosePackageProductSceneDialog.sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getSize(it)
            }.x
            val screenHeight = Point().also {
                (this@ChoosePackageProductSceneDialog.sceneContext!!.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                    .defaultDisplay.getSize(it)
            }.y
            // Height is two thirds of the screen plus BaseApp.STATUS_HEIGHT with integer division
            // first, e.g. a height of 2341 gives 2341 / 3 = 780, times 2 = 1560, before the status
            // height is added.
            val layoutParams = FrameLayout.LayoutParams(
                screenWidth,
                screenHeight / 3 * 2 + BaseApp.STATUS_HEIGHT
            ).apply {
                gravity = Gravity.BOTTOM
            }
            binding.root.layoutParams = layoutParams
            // renderBase must come first because renderData's preselection calls into the adapters
            // it creates.
            renderBase()
            renderData()

            // The cart sync runs asynchronously after the default selection has been rendered, so
            // anything it applies arrives on top of those defaults.
            scene.asyncScope.launch {
                syncCartInfoFromStore()
            }
        }

        /**
         * True only when a store id above 0 was given and the store's module is gold; with the
         * default storeId of 0 it is always false.
         */
        private fun isGoldFromStoreModule(): Boolean {
            return storeId > 0 && moduleOfFromStore == ProductModule.HIMO_GOLD
        }

        /**
         * Rebuilds every selection from the cart: it picks the blue or gold cart list, keeps only
         * products of this package, sub-package and category, maps them onto category children,
         * and then refills the people, group and GongGe lists with their adapters before redrawing
         * the images.
         */
        internal fun handlerCartInfo(cartInfo: Cart) {
            // An empty cart leaves the defaults chosen by renderData untouched.
            if (cartInfo.isEmpty()) return
            // The gold list is used when either the category or the originating store is gold,
            // matching the theme chosen in renderBase.
            val cartProductList = if (
                productCategory.module != ProductModule.HIMO_GOLD
                && !isGoldFromStoreModule()
            ) {
                // A cart product with a null shopCart compares null with a Long, which is false,
                // so it is dropped by the first filter.
                cartInfo.blue?.products
                    ?.filter { cartProduct -> cartProduct.shopCart?.packageId == this@ChoosePackageProductSceneDialog.packageId }
                    ?.filter { cartProduct -> cartProduct.shopCart?.subPackageId == this@ChoosePackageProductSceneDialog.subPackageId }
                    ?.filter { cartProduct -> cartProduct.shopCart?.categoryId == productCategory.categoryId }
                    ?.sortedWith(HandlerCartInfoComparator())
            } else {
                cartInfo.gold?.products
                    ?.filter { cartProduct -> cartProduct.shopCart?.packageId == this@ChoosePackageProductSceneDialog.packageId }
                    ?.filter { cartProduct -> cartProduct.shopCart?.subPackageId == this@ChoosePackageProductSceneDialog.subPackageId }
                    ?.filter { cartProduct -> cartProduct.shopCart?.categoryId == productCategory.categoryId }
                    ?.sortedWith(HandlerCartInfoComparator())
            }
            // No matching cart product also keeps the current defaults.
            if (cartProductList.isNullOrEmpty()) return
            // Only non-entity cart products are looked up, the same filter renderData applies to
            // the category children.
            val cartProductListNeedFindInCategory = cartProductList.filter { !it.isEntity }
            // Cart products whose productId has no match among the category children are dropped
            // by mapNotNull, so they restore nothing.
            val catchFromProductChildren = cartProductListNeedFindInCategory.mapNotNull { cartProduct ->
                productCategory.children.find {
                    it.productId == cartProduct.productId
                }
            }
            selectedProductList.apply {
                clear()
                addAll(catchFromProductChildren)
            }
            productLabelAdapter.replaceDefaultData(catchFromProductChildren)

            // A people-number row is offered only when the range is wider than one value, e.g.
            // mini 1 and max 3 gets a row, mini 2 and max 2 does not.
            peopleNumberAdapter.replace(catchFromProductChildren.filter { it.maxPeopleNum > it.miniPeopleNum })
            // An empty counter yields one entry with configId -1 and the cart's peopleNum;
            // otherwise each counter pair becomes one entry, e.g. counter {3: 2, 5: 1} yields
            // configIds 3 and 5 with nums 2 and 1.
            val tmp = ArrayList<ProductNumConfigVisible>()
            selectedPeopleNumList.clear()
            cartProductListNeedFindInCategory.forEach {
                // Cart products without a shopCart contribute no people entries.
                val shopCart = it.shopCart ?: return@forEach
                if (shopCart.counter.isEmpty()) {
                    tmp.add(
                        ProductNumConfigVisible(
                            productId = it.productId,
                            configId = -1,
                            num = shopCart.peopleNum
                        )
                    )
                } else {
                    shopCart.counter.forEach { (k, v) ->
                        tmp.add(
                            ProductNumConfigVisible(
                                productId = it.productId,
                                configId = k,
                                num = v
                            )
                        )
                    }
                }
            }
            selectedPeopleNumList.addAll(tmp)
            peopleNumberAdapter.replaceDefaultData(tmp)

            productGroupAdapter.replace(
                catchFromProductChildren.filter { it.groupServices.isNotEmpty() }
            )
            // selectedGroupList
            selectedGroupList.clear()
            // Each cart service with a positive serviceId becomes its own single-id entry, so one
            // product may end up with several group entries.
            cartProductListNeedFindInCategory.forEach {
                val shopCart = it.shopCart ?: return@forEach
                shopCart.services?.filter { service -> service.serviceId > 0 }
                    ?.forEach { service ->
                        selectedGroupList.add(
                            ProductGroupVisible(
                                productId = it.productId,
                                serviceIdList = listOf(service.serviceId)
                            )
                        )
                    }
            }
            // Required first-group defaults are filled in for each product the cart carried no
            // group choice for. A product with a group upgrade but no cart service then still gets
            // its required default.
            run {
                catchFromProductChildren.filter { it.groupServices.isNotEmpty() }.forEach { productWillCheck ->
                    if (selectedGroupList.find { it.productId == productWillCheck.productId } != null) return@forEach
                    // Only the product's first group is checked; if that group has no services the
                    // default id is 0.
                    val willCheckGroupService = productWillCheck.groupServices.firstOrNull() ?: return@forEach
                    if (willCheckGroupService.isRequired) {
                        selectedGroupList.add(
                            ProductGroupVisible(
                                productId = productWillCheck.productId,
                                serviceIdList = arrayListOf(willCheckGroupService.services.firstOrNull()?.serviceId ?: 0L )
                            )
                        )
                    }
                }
            }
            productGroupAdapter.replaceDefaultData(selectedGroupList)

            selectedGongGeServiceList.clear()
            productGongGeAdapter.replace(catchFromProductChildren.filter { it.gonggeServices != null })
            // This loop walks cartProductList, which still includes entity items, not just the
            // non-entity list. A stored jxjyNum wins, using only its first value; otherwise
            // products with needBuyJxjy get their first GongGe service. Entries made here carry no
            // jxjyName.
            cartProductList.forEach {
                val jxjyNum = it.shopCart?.jxjyNum?.firstOrNull()
                if (jxjyNum != null) {
                    selectedGongGeServiceList.add(
                        ProductGongGeVisible(
                            productId = it.productId,
                            jxjyNumList = listOf(jxjyNum)
                        )
                    )
                    return@forEach
                }
                catchFromProductChildren.filter {inner ->  inner.productId == it.productId }.forEach inner@{ p ->
                    if (!p.needBuyJxjy) return@inner
                    val jxjyService = p.gonggeServices?.services?.firstOrNull() ?: return@inner
                    selectedGongGeServiceList.add(
                        ProductGongGeVisible(
                            productId = it.productId,
                            jxjyNumList = listOf(jxjyService.jxjyNum)
                        )
                    )
                }
            }
            productGongGeAdapter.replaceDefaultData(selectedGongGeServiceList)

            // Image rendering reads all four lists, so it has to run after they are rebuilt.
            renderProductImage()
        }

        /**
         * Applies the gold or blue theme and next-step label, then creates every list and adapter;
         * the module test is the same one used in handlerCartInfo and dispatcherProduct.
         */
        private fun renderBase() {
            if (productCategory.module == ProductModule.HIMO_GOLD || isGoldFromStoreModule()) {
                binding.ivClose.setImageResource(R.drawable.base_ic_close_gold)
                binding.tvTypeTips.setTextColor(binding.context.resColor(R.color.base_theme_gold))
                binding.tvTypeTips.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    binding.context.resDrawable(R.drawable.product_ic_warn_gold),
                    null
                )
                binding.flBottomBlue.isVisible = false
                binding.flBottomGold.isVisible = true
                // For example, last category with source SHOPPING_CART shows the add-to-cart text,
                // last category with any other source shows appoint-now, and any earlier category
                // shows next-step.
                binding.tvNextStepGold.text = if (isLastProductCategory) {
                    when (source) {
                        ProductSelectorSource.SHOPPING_CART -> binding.context.resString(R.string.product_add_shopping_cart)
                        else -> binding.context.resString(R.string.product_now_appointment)
                    }
                } else {
                    binding.context.resString(R.string.base_next_step)
                }
                // In the gold theme the click is bound to the bottom frame, while in the blue
                // theme it is bound to the tvNextStepBlue text view.
                binding.flBottomGold.debounceClick { nextStep() }
                binding.ivClose.debounceClick { dismiss() }
            } else {
                binding.ivClose.setImageResource(R.drawable.base_ic_close_black)
                binding.tvTypeTips.setTextColor(binding.context.resColor(R.color.base_theme_green))
                binding.tvTypeTips.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    binding.context.resDrawable(R.drawable.product_ic_warn_blue),
                    null
                )
                binding.flBottomBlue.isVisible = true
                binding.flBottomGold.isVisible = false
                binding.tvNextStepBlue.text = if (isLastProductCategory) {
                    when (source) {
                        ProductSelectorSource.SHOPPING_CART -> binding.context.resString(R.string.product_add_shopping_cart)
                        else -> binding.context.resString(R.string.product_now_appointment)
                    }
                } else {
                    binding.context.resString(R.string.base_next_step)
                }
                binding.tvNextStepBlue.debounceClick { nextStep() }
                binding.ivClose.debounceClick { dismiss() }
            }

            binding.rvProduct.layoutManager =
                LinearLayoutManager(binding.context, LinearLayoutManager.HORIZONTAL, false)
            productImgAdapter = ChooseProductTypeImgAdapter(scene)
            binding.rvProduct.adapter = productImgAdapter
            binding.ivClose.debounceClick { dismiss() }
            // initProductImg assigns productImgAdapter and the layout manager once more; that
            // later adapter is the one renderProductImage and resetAllAdapter fill.
            initProductImg()
            initProductType()
            initProductTips()
            initPeopleNum()
            initGroupService()
            initGongGeService()
        }

        private fun initProductImg() {
            productImgAdapter = ChooseProductTypeImgAdapter(scene)
            binding.rvProduct.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rvProduct.adapter = productImgAdapter
        }

        private fun initProductType() {
            binding.rvProductType.layoutManager =
                FlexboxLayoutManager(context).apply { flexWrap = FlexWrap.WRAP }
            // Views of view type 1 are never kept in the recycled pool, so every such item is
            // inflated anew.
            binding.rvProductType.recycledViewPool.setMaxRecycledViews(1, 0)
            productLabelAdapter = ProductLabelAdapter()
            binding.rvProductType.adapter = productLabelAdapter
            // Single-choice clicks go to ProductTypeSelectionHandler with this dialog;
            // multi-choice clicks replace the selection here and redraw through dispatcherProduct.
            productLabelAdapter.onSingleLabelClick = ProductTypeSelectionHandler(this)
            productLabelAdapter.onMultipleLabelClick = { products ->
                selectedProductList.clear()
                selectedProductList.addAll(products)
                dispatcherProduct()
            }
        }

        /**
         * Re-derives the people, group and GongGe adapters after a label change while keeping
         * existing selections, adding defaults only for products that have no entry yet. An empty
         * selection disables the bottom action, clears the lists and empties the adapters.
         */
        internal fun dispatcherProduct() {
            if (selectedProductList.isEmpty()) {
                clearAllSelectedData()
                if (productCategory.module != ProductModule.HIMO_GOLD
                    && !isGoldFromStoreModule()
                ) {
                    binding.flBottomBlue.isEnabled = false
                } else {
                    binding.flBottomGold.isEnabled = false
                }
                resetAllAdapter()
                clearAllSelectedData()
            } else {
                if (productCategory.module != ProductModule.HIMO_GOLD
                    && !isGoldFromStoreModule()
                ) {
                    binding.flBottomBlue.isEnabled = true
                } else {
                    binding.flBottomGold.isEnabled = true
                }
                // sort list
                val tmpProductList =
                    selectedProductList.sortedWith(ChoosePackageProductSelectedProductComparator())
                peopleNumberAdapter.replace(tmpProductList.filter { it.maxPeopleNum > it.miniPeopleNum })
                // The previous people-number choices are handed back as defaults; entries for
                // products no longer selected are not removed here.
                peopleNumberAdapter.replaceDefaultData(selectedPeopleNumList)
                productGroupAdapter.replace(tmpProductList.filter { it.groupServices.isNotEmpty() })
                tmpProductList.filter { it.groupServices.isNotEmpty() }.forEach { p ->
                    // 如果选中了该商品那么不需要添加
                    if (selectedGroupList.find { it.productId == p.productId } != null) return@forEach
                    // As in handlerCartInfo, only the first group is considered, and its first
                    // service id is used, or 0 when it has none.
                    val firstGroup = p.groupServices.firstOrNull() ?: return@forEach
                    if (firstGroup.isRequired) {
                        selectedGroupList.add(
                            ProductGroupVisible(
                                productId = p.productId,
                                serviceIdList = arrayListOf(firstGroup.services.firstOrNull()?.serviceId ?: 0L)
                            )
                        )
                    }
                }
                productGroupAdapter.replaceDefaultData(selectedGroupList)
                productGongGeAdapter.replace(tmpProductList.filter { it.gonggeServices != null })
                // GongGe defaults are added only for products with needBuyJxjy and no existing
                // entry, using the first service's jxjyNum and name.
                tmpProductList.forEach {
                    if (!it.needBuyJxjy) return@forEach
                    if (selectedGongGeServiceList.find { inner ->  inner.productId == it.productId } != null) {
                        return@forEach
                    }
                    val firstService = it.gonggeServices?.services?.firstOrNull() ?: return@forEach
                    selectedGongGeServiceList.add(
                        ProductGongGeVisible(
                            productId = it.productId,
                            jxjyNumList = arrayListOf(firstService.jxjyNum),
                            jxjyName = firstService.name
                        )
                    )
                }
                productGongGeAdapter.replaceDefaultData(selectedGongGeServiceList)
            }
            // Both branches end by redrawing the images and recomputing the label tip.
            renderProductImage()
            calcProductLabelTip()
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
            // The decorator gets three dp values converted through the scene: 10, 6.5 and 8.
            binding.rvProductNum.addItemDecoration(
                MarginLinearItemDecorator(
                    scene.dp2px(10F),
                    scene.dp2px(6.5F),
                    scene.dp2px(8F)
                )
            )
            // The handler receives this dialog and works on its lists and adapters.
            peopleNumberAdapter.onProductNumClick = PeopleNumHandler(this)
        }

        // 处理工鸽；如果人数大于最大可选人数，那么不可选；并且判断已选项将其移除
        internal fun changeGongGeStatus() {
            // Worked case: a people entry with num 5 for a product whose first GongGe service has
            // maxPeople 4 removes that product's GongGe selection and marks it disabled, while num
            // 4 leaves it enabled. A product without GongGe services uses a maxPeople of 0, so any
            // positive count disables it. People entries whose product is not selected yield no
            // status.
            if (selectedPeopleNumList.isEmpty()) {
                productGongGeAdapter.replaceDisableStatus(listOf())
            } else {
                val tmpList = ArrayList<GongGeDisableStatus>()
                for (item in selectedPeopleNumList) {
                    val findProduct = selectedProductList.find { p -> p.productId == item.productId }
                    if (findProduct != null) {
                        val maxPeople = findProduct.gonggeServices?.services?.firstOrNull()?.maxPeople ?: 0
                        if (item.num > maxPeople) {
                            selectedGongGeServiceList.removeIf { p -> p.productId == findProduct.productId }
                            tmpList.add(
                                GongGeDisableStatus(
                                    productId = item.productId,
                                    isDisable = true
                                )
                            )
                        } else {
                            tmpList.add(
                                GongGeDisableStatus(
                                    productId = item.productId,
                                    isDisable = false
                                )
                            )
                        }
                    }

                    productGongGeAdapter.replaceDisableStatus(tmpList)
                }
            }
        }

        private fun initGroupService() {
            binding.rvUpgrade.layoutManager = LinearLayoutManager(context)
            productGroupAdapter = ProductGroupAdapter()
            binding.rvUpgrade.adapter = productGroupAdapter
            // Group label clicks are handled by GroupServiceHandler, which receives this dialog.
            productGroupAdapter.onGroupLabelClick = GroupServiceHandler(this)
        }

        private fun initGongGeService() {
            binding.rvGongGe.layoutManager = LinearLayoutManager(context)
            productGongGeAdapter = ProductGongGeAdapter()
            binding.rvGongGe.adapter = productGongGeAdapter
            binding.rvGongGe.addItemDecoration(
                MarginLinearItemDecorator(
                    scene.dp2px(10F),
                    scene.dp2px(6.5F)
                )
            )
            // GongGe clicks are handled by GongGeServiceHandler with this dialog.
            productGongGeAdapter.onGongGeClick = GongGeServiceHandler(this)
        }

        /**
         * Sets the title from the category name and preselects the first product; the tip view
         * only becomes visible and clickable when the explanation image is non-empty, and it is
         * not hidden here otherwise.
         */
        private fun renderData() {
            binding.tvDialogTitle.text =
                binding.context.resString(
                    R.string.product_dialog_select_shoot_which_product_title,
                    (productCategory.name)
                )
            productCategory.productExplanation?.img?.takeIf { it.isNotEmpty() }?.let { img ->
                binding.tvTypeTips.isVisible = true
                binding.tvTypeTips.debounceClick {
                    // The explanation image opens in the detail image preview.
                    ChoosePackageProductRenderDataAction(binding, this@ChoosePackageProductSceneDialog, img)()
                }
            }

            // Entity children are never offered as choices.
            val desactiveProductList = productCategory.children.filter { !it.isEntity }
            renderProductType(desactiveProductList)
        }

        /**
         * An empty list selects nothing and returns before selectedProduct, so the next-step
         * button and adapters keep their initial state.
         */
        private fun renderProductType(data: List<Product>) {
            if (data.isEmpty()) return
            // sort data
            val tmpProductList = data.sortedWith(ChoosePackageProductRenderProductTypeComparator())
            // The first product after sorting becomes the single default choice and is marked in
            // the label adapter.
            selectedProductList.add(tmpProductList.first())
            productLabelAdapter.replaceSingle(tmpProductList, tmpProductList.first())
            selectedProduct()
        }

        /**
         * Keeps selectedProductList; only the per-product choices are cleared.
         */
        private fun clearAllSelectedData() {
            selectedPeopleNumList.clear()
            selectedGroupList.clear()
            selectedGongGeServiceList.clear()
        }

        /**
         * The label adapter keeps its items, so the products stay selectable after a reset.
         */
        private fun resetAllAdapter() {
            productImgAdapter.replace(listOf())
            peopleNumberAdapter.replace(listOf())
            productGroupAdapter.replace(listOf())
            productGongGeAdapter.replace(listOf())
            binding.rvProductTypeTips.isVisible = false
        }

        /**
         * Initial selection path. Unlike dispatcherProduct, it adds an entry for every required
         * group of each product without checking for existing entries, so a product with two
         * required groups gets two entries, each with that group's first service id or 0.
         */
        private fun selectedProduct() {
            if (selectedProductList.isEmpty()) {
                clearAllSelectedData()
                if (productCategory.module != ProductModule.HIMO_GOLD
                    && !isGoldFromStoreModule()
                ) {
                    // Here the blue enable state is set on tvNextStepBlue, the view that carries
                    // the blue click listener.
                    binding.tvNextStepBlue.isEnabled = false
                } else {
                    binding.flBottomGold.isEnabled = false
                }
                resetAllAdapter()
            } else {
                if (productCategory.module != ProductModule.HIMO_GOLD
                    && !isGoldFromStoreModule()
                ) {
                    binding.tvNextStepBlue.isEnabled = true
                } else {
                    binding.flBottomGold.isEnabled = true
                }
                // sort list
                val tmpProductList =
                    selectedProductList.sortedWith(ChoosePackageProductSelectedProductComparator())
                peopleNumberAdapter.replace(tmpProductList.filter { it.maxPeopleNum > it.miniPeopleNum })
                productGroupAdapter.replace(tmpProductList.filter { it.groupServices.isNotEmpty() })
                tmpProductList.filter { it.groupServices.isNotEmpty() }.forEach { p ->
                    p.groupServices.filter { it.isRequired }.forEach groupServices@{ group ->
                        val defaultServiceVisible = ProductGroupVisible(
                            productId = p.productId,
                            serviceIdList = arrayListOf(group.services.firstOrNull()?.serviceId ?: 0L)
                        )
                        selectedGroupList.add(defaultServiceVisible)
                    }
                }
                productGroupAdapter.replaceDefaultData(selectedGroupList)
                productGongGeAdapter.replace(tmpProductList.filter { it.gonggeServices != null })
                tmpProductList.forEach {
                    if (!it.needBuyJxjy) return@forEach
                    if (selectedGongGeServiceList.find { p -> p.productId == it.productId } != null) return@forEach
                    val firstService = it.gonggeServices?.services?.firstOrNull() ?: return@forEach
                    selectedGongGeServiceList.add(
                        ProductGongGeVisible(
                            productId = it.productId,
                            jxjyNumList = arrayListOf(firstService.jxjyNum),
                            jxjyName = firstService.name
                        )
                    )
                }
                productGongGeAdapter.replaceDefaultData(selectedGongGeServiceList)
                // Images are redrawn only when something is selected; the empty branch has already
                // emptied the image adapter.
                renderProductImage()
            }
            calcProductLabelTip()
        }

        /**
         * Builds one or more image cards per selected product: one for each chosen group service
         * and one for the chosen GongGe service, or the product's own select image when neither
         * exists. A mainImg containing "http" is used as is, otherwise the product host is
         * prefixed, e.g. host plus "img/a.png".
         */
        internal fun renderProductImage() {
            val productImgVisibleList = java.util.ArrayList<ProductImgVisible>()
            selectedProductList.sortedWith(ChoosePackageProductRenderProductImageComparator()).forEach { p ->
                val needRenderServiceList = ArrayList<ProductImgVisible>()

                // All entries for the product are merged, so ids from several single-id entries
                // are matched together.
                val findSelectedGroup = selectedGroupList
                    .filter { it.productId == p.productId }
                val serviceIdList = ArrayList<Long>()
                findSelectedGroup.forEach inner@{ ser ->
                    serviceIdList.addAll(ser.serviceIdList)
                }
                if (serviceIdList.isNotEmpty()) {
                    // Service images come from the matching category child, not from the selected
                    // product object itself.
                    val findProduct = productCategory.children.find { product -> product.productId == p.productId }
                    if (findProduct != null) {
                        findProduct.groupServices.forEach { group ->
                            group.services.forEach service@{ ser ->
                                if (serviceIdList.any { serviceId -> serviceId == ser.serviceId }) {
                                    val image = if (ser.mainImg.contains("http")) {
                                        ser.mainImg
                                    } else {
                                        findProduct.host + ser.mainImg
                                    }
                                    // The card name is the product name directly followed by the
                                    // service name.
                                    needRenderServiceList.add(ProductImgVisible(imgUrl = image, name = findProduct.name + ser.name))
                                }
                            }
                        }
                    }
                }

                // Only the first jxjyNum of the first entry for this product is used.
                val jxjyServiceId = selectedGongGeServiceList.find { it.productId == p.productId }?.jxjyNumList?.firstOrNull()

                val findProduct = productCategory.children.find { it.productId == p.productId }
                if (findProduct != null && findProduct.gonggeServices != null) {
                    // The null check above comes before the non-null assertion; a null
                    // jxjyServiceId makes find return nothing.
                    val findGongGeService =
                        findProduct.gonggeServices!!.services.find { jxjyServiceId != null && it.jxjyNum == jxjyServiceId }
                    if (findGongGeService != null) {
                        val image = if (findGongGeService.mainImg.contains("http")) {
                            findGongGeService.mainImg
                        } else {
                            findProduct.host + findGongGeService.mainImg
                        }
                        needRenderServiceList.add(ProductImgVisible(imgUrl = image, name = findProduct.name + findGongGeService.name))
                    }
                }

                if (needRenderServiceList.isEmpty()) {
                    productImgVisibleList.add(
                        ProductImgVisible(p.host + p.productImgForInfo?.imgForSelect, p.name)
                    )
                } else {
                    productImgVisibleList.addAll(needRenderServiceList)
                }
            }
            // Replaces the whole image list each time, so cards for deselected products disappear.
            productImgAdapter.replace(productImgVisibleList)
        }

        private fun calcProductLabelTip() {
            // Launches the top-level calcProductLabelTip with the outer dialog on the host scene's
            // scope; if hostScene or its scope is null nothing runs.
            hostScene?.asyncScope?.launch {
                calcProductLabelTip(this@ChoosePackageProductSceneDialog)
            }
        }

        /**
         * Does nothing while no product is selected; otherwise it dismisses first and then passes
         * the four current lists to onNextStepClick, if one is set.
         */
        internal fun nextStep() {
            if (selectedProductList.isEmpty()) return
            dismiss()
            onNextStepClick?.invoke(
                selectedProductList,
                selectedPeopleNumList,
                selectedGroupList,
                selectedGongGeServiceList
            )
        }
    }
}

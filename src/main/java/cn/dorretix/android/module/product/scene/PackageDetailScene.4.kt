package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.Cart
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.ext.packageRules
import cn.dorretix.android.bu.cart.utils.Calculator
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.module.product.dialog.ChoosePackageProductSceneDialog
import cn.dorretix.android.module.product.dialog.ChoosePackageSceneDialog
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.module.product.model.SubPackageSkuVisible
import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible
import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible
import java.util.UUID

/**
 * 打包套装-详情scene
 * 操作 选择-子产品即子品类，弹窗选择-子产品即部分大套餐，又对应产品 的关系
 */
class PackageDetailScene : BaseScene() {

    companion object

    var cityId: Long = 0L

    var storeId: Long = 0L

    lateinit var module: ProductModule

    var packageId: Long = 0L

    var productPackage: ProductPackage? = null

    var selectedPackageCategoryList = mutableListOf<SubPackageCategoryVisible>()

    var isLastToSelectProductCategory = false

    /**
     * 购物车零售sku
     */
    private val shopCartRetailSkus = mutableListOf<CartRetailSku>()

    /**
     * 购物车产品
     */
    private val shopCartProds = mutableListOf<CartProduct>()

    /**
     * 打包内选购子产品时记录的 几个人
     */
    private var selectedPackagePeopleNumList = mutableListOf<SubPackageProductPeopleNumVisible>()

    /**
     * 套餐-选购子产品分组
     */
    private var selectedPackageGroupList = mutableListOf<SubPackageProductGroupVisible>()

    /**
     * 套餐-选购子产品匠阶
     */
    private var selectedPackageGongGeList = mutableListOf<SubPackageProductGongGeVisible>()

    private val selectedRetailSkuList = mutableListOf<SubPackageSkuVisible>()

    /**
     * A new args object is built from storeId and packageId on each call. Every category and goods
     * field is null.
     */
    private fun getBlueScene(): PackageDetailBlueScene {
        var blueSceneArgs = PackageDetailBlueSceneArgs(
            storeId,
            packageId,
            categoryId = null,
            categoryUniqueId = null,
            subPackageId = null,
            goodsId = null
        )
        var blueScene =
            (sceneFactory.getScene(PackageDetailBlueScene::class.java) as PackageDetailBlueScene).setArgs(blueSceneArgs)

        return blueScene
    }

    private fun getGoldScene(): PackageDetailGoldScene {
        var args = PackageDetailGoldSceneArgs(
            storeId,
            packageId,
            categoryId = null,
            subPackageId = null,
            categoryUniqueId = null,
            goodsId = null
        )
        var goldScene =
            (sceneFactory.getScene(PackageDetailGoldScene::class.java) as PackageDetailGoldScene).setArgs(args)
        return goldScene
    }

    /**
     * 判断所有子套餐下子品类是否被选择
     */
    private fun isHasUnSelectProductCategory(source: ProductSelectorSource) {
        // 最后一个选择的品类，处理逻辑------------------------------------
        isLastToSelectProductCategory = false

        productPackage?.let { productPackage ->

            for (item in productPackage.subPackages) {

                // A sub-package blocks payment only when it is marked isForce and has no category
                // row selected. The first such sub-package found ends the method. Optional
                // sub-packages never block.
                if (!selectedPackageCategoryList.any { it.subPackageId == item.productSubPackageId } && item.isForce) {
                    // Off before event keeps a single pending hint callback. Repeated checks do
                    // not queue several updateShopHint calls for the cart scene.
                    eventBus.off(BaseScene.IntentContextKey.IN_ETRY_PACKAGEDETAIL_BLUESCENE_UPDATE_SHOPHINT)
                    eventBus.event(
                        BaseScene.IntentContextKey.IN_ETRY_PACKAGEDETAIL_BLUESCENE_UPDATE_SHOPHINT,
                        LifecycleEvent.RESUME
                    ) { cartScene ->
                        cartScene.updateShopHint(
                            item.name,
                            ProductCartModuleStyle.LOOK_REC_PRODUCT,
                            item
                        )
                    }

                    // The hot-list sources force the blue or gold module. Any other source falls
                    // back to this scene's module.
                    val packageModule = when (source) {
                        ProductSelectorSource.PRODUCT_SELECTOR_SOURCE_BLUE_HOT -> ProductModule.HIMO_BLUE
                        ProductSelectorSource.PRODUCT_SELECTOR_SOURCE_GOLD_HOT -> ProductModule.HIMO_GOLD
                        else -> module
                    }
                    PaymentUtil.onCheckPreCard((activity as CoreActivity), packageModule)
                    return
                }
            }

            eventBus.event(
                IntentContextKey.IN_ETRY_PACKAGEDETAIL_BLUESCENE_PAY_PACKAGE_DATA,
                LifecycleEvent.RESUME
            ) { scene ->
                var params = AppWebParams().apply {
                    store_id = storeId
                    city_id = cityId
                    package_id = packageId
                    // pay_module is set only for the two hot-list sources. Otherwise it is an
                    // empty string.
                    pay_module = when (source) {
                        ProductSelectorSource.PRODUCT_SELECTOR_SOURCE_BLUE_HOT -> ProductModule.HIMO_BLUE.value
                        ProductSelectorSource.PRODUCT_SELECTOR_SOURCE_GOLD_HOT -> ProductModule.HIMO_GOLD.value
                        else -> ""
                    }
                }

                // Retail SKUs from the current selection are appended to shopCartRetailSkus.
                // Entries are never removed, so each pay event adds the same SKUs again unless the
                // selection is empty, which clears the list.
                if (selectedRetailSkuList.isNullOrEmpty()) {
                    shopCartRetailSkus.clear()
                } else {
                    shopCartRetailSkus.addAll(selectedRetailSkuList.flatMap { it.skuProductCartRetailSku })
                }
                val subPackageProductPeopleNumList = mutableListOf<ProductNumConfigVisible>()
                val subPackageProductGroupList = mutableListOf<ProductGroupVisible>()
                val subPackageProductGongGeList = mutableListOf<ProductGongGeVisible>()

                selectedPackagePeopleNumList.forEach {
                    subPackageProductPeopleNumList.add(
                        ProductNumConfigVisible(
                            it.productId,
                            it.num,
                            it.configId
                        )
                    )
                }

                selectedPackageGroupList.forEach {
                    subPackageProductGroupList.add(
                        ProductGroupVisible(
                            it.productId,
                            it.serviceIdList
                        )
                    )
                }
                selectedPackageGongGeList.forEach {
                    subPackageProductGongGeList.add(
                        ProductGongGeVisible(
                            jxjyName = it.jxjyName,
                            productId = it.productId,
                            jxjyNumList = it.jxjyNumList
                        )
                    )
                }

                PaymentUtil.onPackageDetailScenePayBtnClick(
                    (activity as CoreActivity),
                    CartViewModel(
                        storeId = storeId,
                        cityId = cityId.toInt(),
                        products = shopCartProds.map {
                            CartProduct(
                                it.module,
                                it.productId,
                                it.productNum,
                                it.productName,
                                it.skuId,
                                it.skuName,
                                it.efficiencyRuleId,
                                it.originalPrice,
                                it.displayPrice,
                                it.prices,
                                it.jlbNum,
                                it.goodsVoucherId
                            )
                        },
                        retailSkus = shopCartRetailSkus.ifEmpty { null },
                    ),
                    params,
                    ProductSubPackge().apply {
                        // products covers every product of every sub-package, selected or not. The
                        // selection itself travels in categoryInfo and the people, group and
                        // GongGe lists.
                        products = productPackage.subPackages.flatMap { item -> item.products }
                        categoryInfo = SubPackageCategoryVisible().covert(selectedPackageCategoryList.toList())
                        peopleNumList = subPackageProductPeopleNumList
                        groupList = subPackageProductGroupList
                        gongGeServiceList = subPackageProductGongGeList
                    }
                )
            }
            return
        }
    }

    /**
     * 选择套餐
     */
    fun choosePackage(source: ProductSelectorSource) {

        var dialog = ChoosePackageSceneDialog.newInstance(
            scene = this,
            cityId = cityId,
            module = module,
            source = source,
            isMultiPackage = (productPackage?.isMulti() ?: false),
            packageName = (productPackage?.name ?: ""),
            allPackages = (productPackage?.subPackages ?: emptyList()),
            selectedPackages = selectedPackageCategoryList.distinctBy { it.subPackageId }.map { it.subPackage }
        )

        dialog.setOnConfirmPackageClick { chooseSubPkg ->

            selectedPackageCategoryList.clear()
            selectedPackageGroupList.clear() // 分组
            selectedPackageGongGeList.clear() // 匠阶
            selectedRetailSkuList.clear()
            // An empty confirmation still clears the lists above and then runs the
            // unselected-category check. Only the view refresh is skipped.
            if (chooseSubPkg.size > 0) {

                val selectedNewPackageCategoryList = mutableListOf<SubPackageCategoryVisible>()
                val productSkuList = mutableListOf<ProductRetailSku>()

                chooseSubPkg.forEach { p ->
                    p.categoryInfo.forEach { c ->
                        selectedNewPackageCategoryList.add(
                            SubPackageCategoryVisible(
                                p.productPackageId,
                                p.productSubPackageId,
                                p,
                                c.categoryId,
                                UUID.randomUUID().toString().substring(6),
                                c,
                                null
                            )
                        )
                    }

                    if (p.retailProductInfo.isNotEmpty()) {
                        productSkuList.addAll(p.retailProductInfo)
                        selectedRetailSkuList.add(
                            SubPackageSkuVisible(
                                p.productSubPackageId,
                                p.retailProductInfo
                            )
                        )
                    }
                }

                // Rows are sorted by subPackageId, then by category id. The recommend area then
                // shows them grouped per sub-package whatever order the dialog returned.
                selectedPackageCategoryList.addAll(
                    selectedNewPackageCategoryList.sortedWith(
                        compareBy(
                            { it.subPackageId },
                            { it.category.categoryId })
                    )
                )

                // 对蓝卡 金卡 的套餐推荐区域  显示当前选择的信息显示
                if (module == ProductModule.HIMO_GOLD) {
                    getGoldScene().changePackage(selectedPackageCategoryList, productSkuList)
                } else {
                    getBlueScene().changePackage(selectedPackageCategoryList, productSkuList)
                }

                // 先将套餐总价更新为0
                if (module == ProductModule.HIMO_GOLD) {
                    getGoldScene().changePackageUpdateMoney(0.00f, 0.00f)
                } else {
                    getBlueScene().changePackageUpdateMoney(0.00f, 0.00f)
                }
            }

            isHasUnSelectProductCategory(source)
        }
        dialog.show()
    }

    /**
     * 选择产品
     */
    fun choosePackageProduct(
        nextProductCategory: SubPackageCategoryVisible,
        source: ProductSelectorSource
    ) {
        var dialog = ChoosePackageProductSceneDialog.newInstance(
            scene = this,
            cityId = cityId,
            storeId = storeId,
            module = module,
            packageId = packageId,
            subPackageId = nextProductCategory.subPackageId,
            productCategory = nextProductCategory.category,
            isLastToSelectProductCategory = isLastToSelectProductCategory,
            source = source
        )

        dialog.setOnNextStepClick { productList, peopleNumList, selectedGroupList, selectedGongGeServiceList ->

            var curWaitSelectedSubPackages = selectedPackageCategoryList.find {
                // Matching on subPackageId, categoryId and categoryUniqueId picks out one category
                // slot. Two slots can share a sub-package and category and differ only by the
                // random unique id. If no slot matches, the selection list is left unchanged.
                it.subPackageId == nextProductCategory.subPackageId
                        && it.categoryId == nextProductCategory.category.categoryId
                        && it.categoryUniqueId == nextProductCategory.categoryUniqueId
            }
            curWaitSelectedSubPackages?.let {

                // Only the first product from the dialog is stored on the slot.
                // productList.first() throws if the dialog returns an empty list.
                var config = it.copy(
                    categoryUniqueId = nextProductCategory.categoryUniqueId,
                    product = productList.first()
                )
                // Remove-then-add moves the updated slot to the end of the list. The earlier order
                // from sorting by subPackageId and categoryId is not restored here.
                selectedPackageCategoryList.remove(it)
                selectedPackageCategoryList.add(config)
            }

            // 产品人次
            selectedPackagePeopleNumList.addAll(peopleNumList.map {
                SubPackageProductPeopleNumVisible(
                    nextProductCategory.subPackageId,
                    nextProductCategory.category.categoryId,
                    nextProductCategory.categoryUniqueId,
                    it.productId,
                    it.configId,
                    it.num
                )
            })

            // 分组
            selectedPackageGroupList.addAll(selectedGroupList.map {
                SubPackageProductGroupVisible(
                    nextProductCategory.subPackageId,
                    nextProductCategory.category.categoryId,
                    nextProductCategory.categoryUniqueId,
                    it.productId,
                    it.serviceIdList
                )
            })

            // 匠阶
            selectedPackageGongGeList.addAll(selectedGongGeServiceList.map {
                SubPackageProductGongGeVisible(
                    nextProductCategory.subPackageId,
                    nextProductCategory.category.categoryId,
                    nextProductCategory.categoryUniqueId,
                    it.productId,
                    it.jxjyNumList,
                    it.jxjyName,
                )
            })

            // The view is refreshed only when at least one category slot exists. An empty list
            // leaves the recommend area as it was.
            if (selectedPackageCategoryList.isNotEmpty()) {

                // 对蓝卡 金卡 的套餐推荐区域  显示当前选择的信息显示
                if (module == ProductModule.HIMO_GOLD) {
                    getGoldScene().updateSelectedProduct(
                        selectedPackageCategoryList,
                        selectedPackageGroupList,
                        selectedPackageGongGeList
                    )
                } else {
                    getBlueScene().updateSelectedProduct(
                        selectedPackageCategoryList,
                        selectedPackageGroupList,
                        selectedPackageGongGeList
                    )
                }
            }

            isHasUnSelectProductCategory(source)
        }

        dialog.show()
    }

    /**
     * 获取打包价格
     */
    private fun calcPrice() {

        var productTotalPrice = 0f
        var packageDiscount = 0f

        // With an empty cart both values stay 0. changeRecommendPrice then shows a zero total.
        if (shopCartProds.isNotEmpty()) {

            val blueCartProducts = mutableListOf<CartProduct>()
            val goldCartProducts = mutableListOf<CartProduct>()
            val blueCartRetailSkus = mutableListOf<CartRetailSku>()
            val goldCartRetailSkus = mutableListOf<CartRetailSku>()

            // Sub-packages come out without duplicates in first-seen order. Both blue and gold
            // CartModules get the same list for rule lookup.
            var theSelectedSubPackageList =
                selectedPackageCategoryList.distinctBy { it.subPackage }.map {
                    it.subPackage
                }

            // Only items of this scene's module are priced. Module strings must equal "blue" or
            // "gold" exactly. For any other module both lists stay empty and the price is 0.
            if (module == ProductModule.HIMO_BLUE) {
                run {
                    val hasModuleSkus = shopCartProds.filter { it.module == "blue" }
                    if (hasModuleSkus.isNotEmpty()) {
                        blueCartProducts.addAll(hasModuleSkus)
                    }
                }
                run {
                    val hasModuleSkus =
                        shopCartRetailSkus.filter { it.module == "blue" }
                    if (hasModuleSkus.isNotEmpty()) {
                        blueCartRetailSkus.addAll(hasModuleSkus)
                    }
                }

            } else if (module == ProductModule.HIMO_GOLD) {

                run {
                    val hasModuleSkus = shopCartProds.filter { it.module == "gold" }
                    if (hasModuleSkus.isNotEmpty()) {
                        goldCartProducts.addAll(hasModuleSkus)
                    }
                }
                run {
                    val hasModuleSkus =
                        shopCartRetailSkus.filter { it.module == "gold" }
                    if (hasModuleSkus.isNotEmpty()) {
                        goldCartRetailSkus.addAll(hasModuleSkus)
                    }
                }
            }

            var cart = Cart(
                Cart.CartModule(
                    blueCartProducts,
                    blueCartRetailSkus,
                    theSelectedSubPackageList
                ),
                Cart.CartModule(
                    goldCartProducts,
                    goldCartRetailSkus,
                    theSelectedSubPackageList
                )
            )

            // Calculator runs only when at least one matching product exists. Retail SKUs alone do
            // not trigger pricing.
            if (blueCartProducts.plus(goldCartProducts).isNotEmpty()) {
                var calcResult = Calculator.calcBestPrice(
                    null,
                    null,
                    blueCartProducts.plus(goldCartProducts),
                    blueCartRetailSkus.plus(goldCartRetailSkus),
                    "[]",
                    cart.packageRules(),
                    emptyList()
                )

                // 计算得到总价
                productTotalPrice = calcResult?.oriPrice ?: 0f
                // 计算得到优惠
                packageDiscount = calcResult?.packageDiscount ?: 0f
            }
        }

        changeRecommendPrice(productTotalPrice, packageDiscount)
    }

    /**
     * 改变推荐价格
     */
    private fun changeRecommendPrice(productTotalPrice: Float, packageDiscount: Float) {

        // The first value is the price after discount. For example, a total of 500 and a discount
        // of 80 show 420 and 80.
        if (module == ProductModule.HIMO_GOLD) {
            getGoldScene().changePackageUpdateMoney(
                productTotalPrice - packageDiscount,
                packageDiscount
            )
        } else {
            getBlueScene().changePackageUpdateMoney(
                productTotalPrice - packageDiscount,
                packageDiscount
            )
        }
    }
}

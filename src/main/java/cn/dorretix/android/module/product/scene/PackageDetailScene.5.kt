package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.CartRetailSku
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductSelectorSource
import cn.dorretix.android.bu.product.model.ext.showDefaultNum
import cn.dorretix.android.bu.store.model.Shop
import cn.dorretix.android.bu.store.state.ShopState
import cn.dorretix.android.bu.store.state.ShopStore
import cn.dorretix.android.module.product.dialog.ServiceDeliveryStandardDialog
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.module.product.model.SubPackageSkuVisible
import cn.dorretix.android.module.product.utils.ext.toCartProd
import java.util.UUID
import kotlin.math.max

class PackageDetailScene : BaseScene() {

    private lateinit var module: ProductModule

    internal var packageId: Long = 0//套餐id

    //所有的品类信息
    internal lateinit var selectedPackageCategoryList: MutableList<SubPackageCategoryVisible>

    //所有的人数信息
    private lateinit var selectedPackagePeopleNumList: MutableList<SubPackageProductPeopleNumVisible>

    //所有的分组信息
    private lateinit var selectedPackageGroupList: MutableList<SubPackageProductGroupVisible>

    //所有的宫格信息
    private lateinit var selectedPackageGongGeList: MutableList<SubPackageProductGongGeVisible>

    //所有零售品的sku信息
    private val selectedRetailSkuList: MutableList<SubPackageSkuVisible> = mutableListOf()

    //加入购物车的商品, 大商品，包含大商品信息，人数，宫格数等
    private val shopCartProds: MutableList<CartProduct> = mutableListOf()

    //加入购物车的零售品, 小商品，包含小商品信息。
    private val shopCartRetailSkus: MutableList<CartRetailSku> = mutableListOf()

    //可下单的城市（服务城市）
    internal var cityId: Long = 0
    internal var storeId: Long = 0


    //套餐信息
    internal var productPackage: ProductPackage? = null

    internal var isLastToSelectProductCategory = false


    /**
     * 判断是否有未选择的商品
     */
    private fun isHasUnSelectProductCategory(source: ProductSelectorSource) {
        // Sorting by sub-package then category gives a fixed order, so unselected categories are
        // offered in the same sequence each time.
        val sortList = selectedPackageCategoryList.sortedWith(compareBy({ it.subPackageId }, { it.categoryId }))
        val nextProductCategory = sortList.firstOrNull { selected -> selected.product == null }
        if (nextProductCategory == null) {//找不到下一个要去选择的大商品，说明全部选完了
            trackClickSkuDialogLastBtn()

            //选择完了生成要加入购物车或者单步商品。
            mapShopCartProds()

            calcPrice()

            if (source == ProductSelectorSource.SHOPPING_CART) {//加入购物车
                add2Cart()
            } else {//直接购买
                // A direct purchase needs a store to occupy: the set storeId wins, else the first
                // shop of the current city; 0 means none.
                val occupyStoreId = if (storeId > 0L) {
                    storeId
                } else {
                    val state: ShopState = ShopStore.SINGLETON.state
                    val mainFirstShop: Shop? = state.cityShops.firstOrNull()
                    mainFirstShop?.storeId ?: 0L
                }
                // When a store is known, its occupancy is checked before buying; only with no
                // store does the purchase go straight through.
                if (occupyStoreId > 0L) {
                    //要先检查门店是否都能占用才行
                    checkStoreOccupy(occupyStoreId)
                } else {
                    directBuy()
                }
            }
        } else {
            // The flag is true when exactly one category is still empty, i.e. the one about to be
            // chosen is the last.
            this.isLastToSelectProductCategory = selectedPackageCategoryList.count() { selected -> selected.product == null } == 1
            this.choosePackageProduct(nextProductCategory, source)
        }
    }

    /**
     * 生成加入购物车的商品和零售品
     */
    private fun mapShopCartProds(shopCartId: String? = "") {
        // Both output lists are rebuilt from scratch on every call, so repeated calls never pile
        // up duplicates.
        shopCartProds.clear()
        shopCartRetailSkus.clear()

        //所有的套餐中选择出来的商品
        val sortList = this.selectedPackageCategoryList.sortedWith(
            compareBy({ it.subPackageId }, { it.categoryId })
        )

        //选择的商品构造成ShopInfo
        for (selectedCategory in sortList) {
            // Categories still without a product are skipped, so this can run on a partial
            // selection without failing.
            val selectedProduct = selectedCategory.product ?: continue

            // The default count is at least 1 even if showDefaultNum is 0 or negative; it stands
            // when no people-number config matches this product.
            var selectedPeopleNum = max(1, selectedProduct.showDefaultNum)
            val selectedConfigIdToNum = mutableMapOf<Long, Int>()
            //当前商品选择的人数配置
            val selectedPeopleNumList = selectedPackagePeopleNumList.filter { selected ->
                selected.subPackageId == selectedCategory.subPackageId &&
                        selected.categoryId == selectedProduct.categoryId &&
                        selected.categoryUniqueId == selectedCategory.categoryUniqueId &&
                        selected.productId == selectedProduct.productId
            }
            // With two or more matching people-number configs, only the first two are kept; their
            // config ids map to their counts and the total is their sum, e.g. counts 2 and 3 give
            // 5 people. Any third config is dropped.
            if (selectedPeopleNumList.size > 1) {//多于一个时取前两个配置，人数相加
                selectedConfigIdToNum.clear()
                selectedConfigIdToNum[selectedPeopleNumList[0].configId] = selectedPeopleNumList[0].num
                selectedConfigIdToNum[selectedPeopleNumList[1].configId] = selectedPeopleNumList[1].num
                selectedPeopleNum = selectedPeopleNumList[0].num + selectedPeopleNumList[1].num
            } else if (selectedPeopleNumList.size == 1) {
                selectedPeopleNum = selectedPeopleNumList.firstOrNull()?.num ?: selectedProduct.miniPeopleNum
            }

            val selectedJxjyUnitList: MutableList<Int> = mutableListOf()
            selectedPackageGongGeList.firstOrNull { selected ->
                selected.subPackageId == selectedCategory.subPackageId &&
                        selected.categoryId == selectedProduct.categoryId &&
                        selected.categoryUniqueId == selectedCategory.categoryUniqueId &&
                        selected.productId == selectedProduct.productId
            }?.jxjyNumList?.let {
                selectedJxjyUnitList.addAll(it)
            }

            val selectService = selectedPackageGroupList
                .firstOrNull { selected ->
                    selected.subPackageId == selectedCategory.subPackageId &&
                            selected.categoryId == selectedProduct.categoryId &&
                            selected.categoryUniqueId == selectedCategory.categoryUniqueId &&
                            selected.productId == selectedProduct.productId
                }
                ?.serviceIdList
                ?.map { serviceId ->
                    ShopInfo.Service(1, selectedPeopleNum, serviceId)
                } ?: emptyList()
            val shopInfo = ShopInfo(
                shopId = if (!shopCartId.isNullOrEmpty()) {
                    shopCartId
                } else {
                    // Without a cart id, a fresh random id is used: the UUID string with its first
                    // 12 characters cut off, leaving 24.
                    UUID.randomUUID().toString().substring(12)
                },

                isEntity = selectedProduct.isEntity,
                makeUpVal = selectedJxjyUnitList,
                module = selectedProduct.module?.module ?: "",
                num = 1,
                peopleNum = max(selectedPeopleNum, selectedProduct.miniPeopleNum),
                productId = selectedProduct.productId,
                categoryId = selectedProduct.categoryId,
                service = selectService,

                packageId = selectedCategory.packageId,
                subPackageId = selectedCategory.subPackageId,

                peopleConfigs = selectedConfigIdToNum,
            )
            shopCartProds.add(selectedProduct.toCartProd(shopInfo, selectedCategory.category.name))
        }

        //所有的套餐中选择出来的零售品
        val sortSkuList = this.selectedRetailSkuList.sortedBy { it.subPackageId }

        //选择的零售品要构造成CartRetailSku
        for (sortSku in sortSkuList) {
            val addList = sortSku.subPackageSkuList.map { sku ->
                CartRetailSku(
                    id = UUID.randomUUID().toString().substring(12),
                    shopId = module.module,
                    num = 1,
                    skuId = sku.skuId,
                    skuName = sku.skuName,
                    skuImage = sku.skuImage,
                    packageId = packageId,
                    subPackageId = sortSku.subPackageId,
                    retailProductId = sku.retailProductId,
                    retailProductName = sku.retailProductName,
                    retailProductImage = sku.retailProductImage,
                    sellPrice = sku.sellPrice,
                    onlinePrice = sku.onlinePrice,
                    buyPrice = sku.buyPrice,
                )
            }
            this.shopCartRetailSkus.addAll(addList)
        }
    }

    private fun showServiceStandardDialog() {
        val dialog = ServiceDeliveryStandardDialog.newInstance(this, module)
        val sb = StringBuilder()
        val imgArray = mutableListOf<String>()
        productPackage?.serviceExplanation?.serviceExplanationTexts?.forEach { text ->
            if (text.city.contains(cityId)) {
                if (text.title.isNotEmpty()) {
                    sb.append("<p style=\"font-size:16px; color:rgba(0, 0, 0, 1);font-weight: bold;\">${text.title}</p>")
                }
                if (text.info.isNotEmpty()) {
                    sb.append(text.info)
                }
            }
        }

        // Text takes priority: images are used only when no text matched, and with neither the
        // dialog is never shown.
        if (sb.isNotEmpty()) {
            // The cancel-and-refund link raises an alert('jump') when tapped, and the closing
            // block adds bottom spacing.
            sb.append("<span style=\"font-size:16px; color: #32A842;font-weight: bold;border-bottom: 1px solid #32A842;\" onclick=\"alert('jump')\">取消和退款规则</span>")
            sb.append("<p style=\"height: 15px;\"></p>")
            // The dialog is shown before its content is set.
            dialog.show(this)
            trackServiceClick()
            dialog.setContent(sb.toString())
        } else {
            productPackage?.serviceExplanation?.serviceExplanationImgs?.forEach { img ->
                if (img.city.contains(cityId)) {
                    // Image paths are relative, so the package host is prefixed to each one.
                    imgArray.add("${productPackage?.host}${img.img}")
                }
            }
            if (imgArray.isNotEmpty()) {
                dialog.show(this)
                trackServiceClick()
                dialog.setContent(imgList = imgArray)
            }
        }
    }


}

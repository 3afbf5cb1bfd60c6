package cn.dorretix.android.module.product.scene

import cn.dorretix.android.base.ui.scene.BaseScene
import cn.dorretix.android.bu.cart.model.ext.isEmpty
import cn.dorretix.android.bu.cart.state.CartStore
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductPackage
import cn.dorretix.android.bu.product.model.ProductRetailSku
import cn.dorretix.android.module.product.model.SubPackageCategoryVisible
import cn.dorretix.android.module.product.model.SubPackageProductGongGeVisible
import cn.dorretix.android.module.product.model.SubPackageProductGroupVisible
import cn.dorretix.android.module.product.model.SubPackageProductPeopleNumVisible
import cn.dorretix.android.module.product.model.SubPackageSkuVisible
import cn.dorretix.android.module.product.utils.ext.toProduct
import java.util.UUID

class PackageDetailScene(
) : BaseScene() {

    internal var packageId: Long = 0
    internal var storeId: Long = 0
    internal var productPackage: ProductPackage? = null
    internal lateinit var module: ProductModule
    internal var isGotPackageDetail = false

    /**
     * Number of sub packages taken over from the cart.
     */
    private var subPackageVisibleCount = -1
    internal var selectedPackageCategoryList: MutableList<SubPackageCategoryVisible> =
        mutableListOf()
    private var selectedPackagePeopleNumList: MutableList<SubPackageProductPeopleNumVisible> =
        mutableListOf()
    private var selectedPackageGroupList: MutableList<SubPackageProductGroupVisible> =
        mutableListOf()
    private var selectedPackageGongGeList: MutableList<SubPackageProductGongGeVisible> =
        mutableListOf()
    private val selectedRetailSkuList: MutableList<SubPackageSkuVisible> = mutableListOf()

    /**
     * Rebuilds the selected package lists from the cart contents and pushes them
     * to the gold or blue scene.
     */
    internal fun renderCartInfo() {
        // Does nothing until the package detail has loaded, because productPackage and module are
        // read below. module is lateinit, so reading it before it is set would throw.
        if (!isGotPackageDetail) {
            return
        }

        // Cart contents are applied only when storeId is not positive. With a positive storeId the
        // scene is left unchanged.
        if (storeId <= 0) {
            val cartInfo = CartStore.SINGLETON.state.cartInfo
            if (!cartInfo.isEmpty()) {
                // The gold and blue branches are the same except for the cart section they read,
                // the scene they update and the default people-num key in the fallback entry (0
                // here, -1 in blue).
                if (module == ProductModule.HIMO_GOLD) {
                    // Keeps only cart lines for this package that have a positive sub package id.
                    // A null id counts as 0 and is dropped, so loose products in the cart never
                    // count.
                    val cartProductList = cartInfo.gold?.products?.filter {
                        it.shopCart?.packageId == packageId
                    }?.filter {
                        (it.shopCart?.subPackageId ?: 0) > 0
                    }

                    val subPkgIds =
                        cartProductList?.map { it.shopCart?.subPackageId }

                    // Keeps the package's own sub package order and includes each sub package at
                    // most once, even when several cart lines point at it. With no cart lines or
                    // no package, the list is empty.
                    val subPackages = productPackage?.subPackages?.filter {
                        subPkgIds?.contains(it.productSubPackageId) == true
                    } ?: emptyList()
                    // Set to the number of matched sub packages on every render. It stays -1 until
                    // the first render reaches this point.
                    subPackageVisibleCount = subPackages.size
                    // Only the category list and the retail SKU list are cleared before a rebuild.
                    // The gong-ge, people-num and group lists are added to on every call, so
                    // calling this again appends duplicate entries to them.
                    selectedPackageCategoryList.clear()
                    subPackages.forEach { psp ->
                        psp.categoryInfo.forEach { category ->
                            selectedPackageCategoryList.add(
                                SubPackageCategoryVisible(
                                    psp.productPackageId,
                                    psp.productSubPackageId,
                                    psp,
                                    category.categoryId,
                                    UUID.randomUUID().toString().substring(6),
                                    category,
                                    null,
                                )
                            )
                        }
                    }
                    cartProductList?.forEach { cartProduct ->
                        cartProduct.shopCart?.jxjyNum?.forEach {
                            // Each jxjyNum value gets its own entry holding a one-element list, so
                            // a cart line with three values adds three entries for the same
                            // product.
                            selectedPackageGongGeList.add(
                                SubPackageProductGongGeVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    arrayListOf(it.toInt()),
                                    "",
                                )
                            )
                        }
                    }

                    cartProductList?.forEach { cartProduct ->
                        val counter = cartProduct.shopCart?.counter
                        if (counter?.isNotEmpty() == true) {
                            counter.forEach { entry ->
                                selectedPackagePeopleNumList.add(
                                    SubPackageProductPeopleNumVisible(
                                        cartProduct.shopCart?.subPackageId ?: 0,
                                        cartProduct.categoryId,
                                        getSubPkgCategoryUniqueId(cartProduct),
                                        cartProduct.productId,
                                        entry.key,
                                        entry.value
                                    )
                                )
                            }
                        } else {
                            // A cart line with no counter map still gets one people-num entry. The
                            // key is 0 and the count falls back to peopleNum, or 1 when that is
                            // null.
                            selectedPackagePeopleNumList.add(
                                SubPackageProductPeopleNumVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    0,
                                    cartProduct.shopCart?.peopleNum ?: 1,
                                )
                            )
                        }
                    }

                    cartProductList?.forEach { cartProduct ->
                        selectedPackageGroupList.add(
                            SubPackageProductGroupVisible(
                                cartProduct.shopCart?.subPackageId ?: 0,
                                cartProduct.categoryId,
                                getSubPkgCategoryUniqueId(cartProduct),
                                cartProduct.productId,
                                cartProduct.shopCart?.services?.map { it.serviceId } ?: emptyList(),
                            )
                        )
                    }

                    // Collects the retail SKUs of every matched sub package into one flat list for
                    // the scene. selectedRetailSkuList keeps the same SKUs grouped by sub package
                    // id.
                    val selectedRetailSkuIdList: MutableList<ProductRetailSku> = mutableListOf()
                    selectedRetailSkuList.clear()
                    (subPackages ?: emptyList()).forEach {
                        if (it.retailProductInfo.isNotEmpty()) {
                            selectedRetailSkuIdList.addAll(it.retailProductInfo)

                            selectedRetailSkuList.add(
                                SubPackageSkuVisible(
                                    it.productSubPackageId,
                                    it.retailProductInfo
                                )
                            )
                        }
                    }

                    // changePackage receives the category list before products are attached, with
                    // every product still null. updateSelectedProduct below receives the filled
                    // entries.
                    getGoldScene().changePackage(
                        selectedPackageCategoryList,
                        selectedRetailSkuIdList
                    )

                    cartProductList?.forEach { cartProduct ->
                        val selectedPackage = selectedPackageCategoryList.firstOrNull {
                            // Matches a cart line to its sub package and category; when several
                            // cart lines share both, every one finds the same entry. The first
                            // line's entry is replaced, so later lines find nothing and are
                            // skipped.
                            it.subPackageId == cartProduct.shopCart?.subPackageId && cartProduct.categoryId == it.categoryId
                        }
                        if (selectedPackage != null) {
                            // The copy keeps the random categoryUniqueId created above and only
                            // fills in the product from the cart line, so any ids the scene picked
                            // up in changePackage still match.
                            val newPackage = selectedPackage.copy(
                                categoryUniqueId = selectedPackage.categoryUniqueId,
                                product = cartProduct.toProduct()
                            )
                            // Remove and re-add moves the updated entry to the end of the list, so
                            // after this loop the order no longer follows the sub package order
                            // built above.
                            selectedPackageCategoryList.remove(selectedPackage)
                            selectedPackageCategoryList.add(newPackage)
                        }
                    }

                    // updateSelectedProduct is skipped when no cart line matched a sub package, so
                    // the scene keeps only what changePackage gave it.
                    if (selectedPackageCategoryList.isNotEmpty()) {
                        getGoldScene().updateSelectedProduct(
                            selectedPackageCategoryList,
                            selectedPackageGroupList,
                            selectedPackageGongGeList
                        )
                    }
                } else {
                    val cartProductList = cartInfo.blue?.products?.filter {
                        it.shopCart?.packageId == packageId
                    }?.filter {
                        (it.shopCart?.subPackageId ?: 0) > 0
                    }

                    val subPkgIds =
                        cartProductList?.map { it.shopCart?.subPackageId }

                    val subPackages = productPackage?.subPackages?.filter {
                        subPkgIds?.contains(it.productSubPackageId) == true
                    } ?: emptyList()
                    subPackageVisibleCount = subPackages.size
                    selectedPackageCategoryList.clear()
                    subPackages.forEach { psp ->
                        psp.categoryInfo.forEach { category ->
                            selectedPackageCategoryList.add(
                                SubPackageCategoryVisible(
                                    psp.productPackageId,
                                    psp.productSubPackageId,
                                    psp,
                                    category.categoryId,
                                    UUID.randomUUID().toString().substring(6),
                                    category,
                                    null,
                                )
                            )
                        }
                    }
                    cartProductList?.forEach { cartProduct ->
                        cartProduct.shopCart?.jxjyNum?.forEach {
                            selectedPackageGongGeList.add(
                                SubPackageProductGongGeVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    arrayListOf(it.toInt()),
                                    "",
                                )
                            )
                        }
                    }

                    cartProductList?.forEach { cartProduct ->
                        val counter = cartProduct.shopCart?.counter
                        if (counter?.isNotEmpty() == true) {
                            counter.forEach { entry ->
                                selectedPackagePeopleNumList.add(
                                    SubPackageProductPeopleNumVisible(
                                        cartProduct.shopCart?.subPackageId ?: 0,
                                        cartProduct.categoryId,
                                        getSubPkgCategoryUniqueId(cartProduct),
                                        cartProduct.productId,
                                        entry.key,
                                        entry.value
                                    )
                                )
                            }
                        } else {
                            // In the blue module the fallback entry uses -1 as its key, not the 0
                            // used in the gold branch. The count still falls back to peopleNum, or
                            // 1.
                            selectedPackagePeopleNumList.add(
                                SubPackageProductPeopleNumVisible(
                                    cartProduct.shopCart?.subPackageId ?: 0,
                                    cartProduct.categoryId,
                                    getSubPkgCategoryUniqueId(cartProduct),
                                    cartProduct.productId,
                                    -1,
                                    cartProduct.shopCart?.peopleNum ?: 1,
                                )
                            )
                        }
                    }

                    cartProductList?.forEach { cartProduct ->
                        selectedPackageGroupList.add(
                            SubPackageProductGroupVisible(
                                cartProduct.shopCart?.subPackageId ?: 0,
                                cartProduct.categoryId,
                                getSubPkgCategoryUniqueId(cartProduct),
                                cartProduct.productId,
                                cartProduct.shopCart?.services?.map { it.serviceId } ?: emptyList(),
                            )
                        )
                    }

                    val selectedRetailSkuIdList: MutableList<ProductRetailSku> = mutableListOf()
                    selectedRetailSkuList.clear()
                    (subPackages ?: emptyList()).forEach {
                        if (it.retailProductInfo.isNotEmpty()) {
                            selectedRetailSkuIdList.addAll(it.retailProductInfo)

                            selectedRetailSkuList.add(
                                SubPackageSkuVisible(
                                    it.productSubPackageId,
                                    it.retailProductInfo
                                )
                            )
                        }
                    }

                    getBlueScene().changePackage(
                        selectedPackageCategoryList,
                        selectedRetailSkuIdList
                    )

                    cartProductList?.forEach { cartProduct ->
                        val selectedPackage = selectedPackageCategoryList.firstOrNull {
                            it.subPackageId == cartProduct.shopCart?.subPackageId && cartProduct.categoryId == it.categoryId
                        }
                        if (selectedPackage != null) {
                            val newPackage = selectedPackage.copy(
                                categoryUniqueId = selectedPackage.categoryUniqueId,
                                product = cartProduct.toProduct()
                            )
                            selectedPackageCategoryList.remove(selectedPackage)
                            selectedPackageCategoryList.add(newPackage)
                        }
                    }

                    if (selectedPackageCategoryList.isNotEmpty()) {
                        getBlueScene().updateSelectedProduct(
                            selectedPackageCategoryList,
                            selectedPackageGroupList,
                            selectedPackageGongGeList
                        )
                    }
                }

                // Runs after either module branch so the product mapping and the price reflect the
                // lists that were just rebuilt.
                mapShopCartProds()
                calcPrice()

            } else {
                // With an empty cart, the active scene is reset to an empty selection. The local
                // lists are not cleared in this case.
                if (module == ProductModule.HIMO_GOLD) {
                    getGoldScene().changePackage(mutableListOf(), emptyList())
                } else {
                    getBlueScene().changePackage(mutableListOf(), emptyList())
                }
            }
        }
    }

}

/*
 * Converts products to and from cart entries, and turns the cart entries chosen for a plan into
 * display items. The two toProdItemShow functions first keep only the cart products that belong to
 * the plan. They then emit one item per sub-package those products use, followed by one item per
 * remaining plain product. Sub-package items take their name and image from the matching
 * ProductSubPackage.
 */
package cn.dorretix.android.module.product.utils.ext

import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.Plans
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule
import cn.dorretix.android.bu.product.model.ProductSubPackage
import cn.dorretix.android.module.product.utils.CombinationItemShow

/**
 * Flattens the nullable module to its module value, or to an empty string when it is null. It ties
 * the entry to shopInfo and copies shopCartId from it, and the entry always starts with
 * shopCartHidden false.
 */
fun Product.toCartProd(
    shopInfo: ShopInfo,
    categoryName: String = ""
): CartProduct = CartProduct(
    productId = productId,
    categoryId = categoryId,
    name = name,
    categoryName = categoryName,
    mainImg = mainImg,
    host = host,
    isEntity = isEntity,
    maxPeopleNum = maxPeopleNum,
    miniPeopleNum = miniPeopleNum,
    defaultPeopleNum = defaultPeopleNum,
    module = module?.module ?: "",
    photoNum = photoNum,
    sort = sort,
    groupServices = groupServices,
    retailProductInfo = retailProductInfo,
    retailProductIds = retailProductIds,
    gonggeServices = gonggeServices,
    productGongGeConfig = productGongGeConfig,
    gonggeDiscount = gonggeDiscount,
    price = price,
    shopCart = shopInfo,
    shopCartHidden = false,
    shopCartId = shopInfo.shopCartId,
    indexArray = indexArray
)


/**
 * ProductModule.get rebuilds the module from its stored value. The result has an empty indexArray
 * and null detail fields (images, sample and explanations), so a round trip through toCartProd
 * loses them.
 */
fun CartProduct.toProduct() = Product(
    categoryId = categoryId,
    groupServices = groupServices,
    price = price,
    retailProductInfo = retailProductInfo,
    retailProductIds = retailProductIds,
    gonggeServices = gonggeServices,
    gonggeDiscount = gonggeDiscount,
    indexArray = emptyList(),
    productId = productId,
    name = name,
    mainImg = mainImg,
    miniPeopleNum = miniPeopleNum,
    maxPeopleNum = maxPeopleNum,
    defaultPeopleNum = defaultPeopleNum,
    sort = sort,
    isEntity = isEntity,
    module = ProductModule.get(module),
    host = host,
    productImgForInfo = null,
    sampleInfo = null,
    serviceExplanation = null,
    productExplanation = null,
    productGongGeConfig = productGongGeConfig,
    photoNum = photoNum
)

// Sub-package items come first, followed by the products that are not part of a sub-package.
fun Plans.Combination.toProdItemShow(
    cartProds: List<CartProduct>,
    subPackages: List<ProductSubPackage>
): List<CombinationItemShow> {
    // Products with no shopCart are dropped. A product inside a sub-package (subPackageId > 0) is
    // kept only if some package lists its productId under that same subPackageId. Any other
    // product must appear in productIds.
    val cartPrds = cartProds.filter {
        val shopCart = it.shopCart
        if (shopCart == null) false
        else {
            if (shopCart.subPackageId > 0) {
                packages.any { cp ->
                    cp.packageProductIds.contains(it.productId) && cp.subPackageId == shopCart.subPackageId
                }
            } else productIds.contains(it.productId)
        }
    }

    // If kept products carry subPackageIds 5, 5 and 7, the ids become [5, 7]. One item is then
    // made for each subPackages entry whose id is in that set, in subPackages order.
    return cartPrds.filter { it.shopCart?.subPackageId?.let { pkgId -> pkgId > 0 } == true }
        .map { it.shopCart?.subPackageId ?: -1 }
        .distinct()
        .let {
            subPackages.filter { psp -> it.contains(psp.productSubPackageId) }
        }.map {
            // A sub-package item passes true and -1 where a product item passes false and its
            // productId. Its image string joins imgSelect's host and imgForSelect.
            CombinationItemShow(
                it.name,
                "${it.imgSelect?.host}${it.imgSelect?.imgForSelect}",
                true,
                -1,
                it.productSubPackageId
            )
        } + (cartPrds subtract cartPrds.filter { it.shopCart?.subPackageId?.let { pkgId -> pkgId > 0 } == true })
        .map {
            // subtract returns a set, so equal cart products yield a single item. Entity products
            // take their image from the first retail product's host and image; other products use
            // mainImg.
            val url = if (it.isEntity) {
                "${it.retailProductInfo.firstOrNull()?.host}${it.retailProductInfo.firstOrNull()?.retailProductImage}"
            } else it.mainImg
            CombinationItemShow(
                it.name, url, false, it.productId, -1
            )
        }
}


/**
 * Unlike the Combination version, sub-package membership is checked only against subPackageIds,
 * not product ids. Every item it returns is marked canCustomSelected.
 */
fun Plans.CustomProduct.toProdItemShow(
    cartProds: List<CartProduct>,
    subPackages: List<ProductSubPackage>
): List<CombinationItemShow> {
    val cartProducts = cartProds.filter {
        val shopCart = it.shopCart
        if (shopCart == null) false
        else {
            if (shopCart.subPackageId > 0) {
                subPackageIds.contains(shopCart.subPackageId)
            } else productIds.contains(it.productId)
        }
    }
    return cartProducts.filter { it.shopCart?.subPackageId?.let { pkgId -> pkgId > 0 } == true }
        .map { it.shopCart?.subPackageId ?: -1 }
        .distinct()
        .let {
            subPackages.filter { psp -> it.contains(psp.productSubPackageId) }
        }.map {
            CombinationItemShow(
                it.name,
                "${it.imgSelect?.host}${it.imgSelect?.imgForSelect}",
                true,
                -1,
                it.productSubPackageId
            ).also { item -> item.canCustomSelected = true }
        } + (cartProducts subtract cartProducts.filter { it.shopCart?.subPackageId?.let { pkgId -> pkgId > 0 } == true })
        .map {
            CombinationItemShow(
                it.name, it.mainImg, false, it.productId, -1
            ).also { item -> item.canCustomSelected = true }
        }
}

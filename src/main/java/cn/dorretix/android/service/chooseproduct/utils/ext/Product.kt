/*
 * Maps between the product model and the cart model in both directions. toCartProd copies the
 * shared fields, adds the shop and category name and stores the module as its string. toProduct
 * turns that string back into a ProductModule and sets the detail fields to null, since the cart
 * model does not carry them. So a product sent through the cart and back loses productImgForInfo,
 * sampleInfo and both explanations.
 */
package cn.dorretix.android.service.chooseproduct.utils.ext

import cn.dorretix.android.bu.cart.model.CartProduct
import cn.dorretix.android.bu.cart.model.ShopInfo
import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.bu.product.model.ProductModule

/**
 * A null module becomes an empty string. A new cart entry always starts with shopCartHidden false,
 * and shopCartId is copied from shopInfo, the same object stored as shopCart.
 */
fun Product.toCartProd(shopInfo: ShopInfo, categoryName: String): CartProduct =
    CartProduct(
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

// 转换购物车到choosePage的类型
fun CartProduct.toProduct(): Product =
    Product(
        // CartProduct转Product
        categoryId = categoryId,
        groupServices = groupServices,
        price = price,
        retailProductInfo = retailProductInfo,
        retailProductIds = retailProductIds,
        gonggeServices = gonggeServices,
        gonggeDiscount = gonggeDiscount,

        productId = productId,
        name = name,
        mainImg = mainImg,
        miniPeopleNum = miniPeopleNum,
        maxPeopleNum = maxPeopleNum,
        defaultPeopleNum = defaultPeopleNum,
        sort = sort,
        isEntity = isEntity,
        module = ProductModule.get(module),
        indexArray = indexArray,
        host = host,
        productImgForInfo = null,
        sampleInfo = null,
        serviceExplanation = null,
        productExplanation = null,
        productGongGeConfig = productGongGeConfig,
        photoNum = photoNum,
    )

/*
 * Serializable sub-package of a product package, holding prices, discount, status, category and
 * retail sku lists.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Only imgSelect and rule lack defaults, so a constructor call must pass them, though null is
 * accepted.
 */
data class ProductSubPackage(
    val productSubPackageId: Long =0,
    val productPackageId: Long = 0,
    val name: String = "",
    val type: String = "",
    val discount: Float = 0f, //活动折扣
    val storeClassificationId: Long = 0, //商品所屬分類ID
    val minPrice: Float = 0f,
    val minOriginalPrice: Float = 0f,
    val imgSelect: ImgSelect?,
    val retailProductInfo: List<ProductRetailSku> = emptyList(), //含折扣与原价的规格
    val status: String = "",
    val categoryInfo: List<ProductCategory> = emptyList(),
    val rule: String?,

    ):Serializable

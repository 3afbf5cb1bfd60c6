/*
 * Describes one retail SKU line in a cart, with its quantity and package ids; num defaults to one.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ShopCartRetailProduct(
    val module: String = "",
    val retailProductId: Long = 0,
    val skuId: Long = 0,
    val num: Int = 1,
    val packageId: Long = 0,
    val subPackageId: Long = 0
) : Serializable

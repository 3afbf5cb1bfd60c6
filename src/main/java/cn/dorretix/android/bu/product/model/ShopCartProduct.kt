/*
 * Describes one product line in a cart, with quantities, package ids and attached services.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

/**
 * Defaults are num 1 and peopleNum 0.
 */
data class ShopCartProduct(
    val module: String = "",
    val productId: Long = 0,
    val jxjyNum: List<Int> = emptyList(),
    val num: Int = 1,
    val peopleNum: Int = 0,
    val isEntity: Boolean = false,
    val packageId: Long = 0,
    val subPackageId: Long = 0,
    val services: List<ShopCartProductService> = emptyList()
) : Serializable

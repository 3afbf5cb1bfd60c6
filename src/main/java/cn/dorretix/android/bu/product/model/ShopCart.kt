/*
 * Groups cart products and retail SKUs under one city id.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ShopCart(
    val cityId: Long = 0,
    val products: List<ShopCartProduct> = emptyList(),
    val retailSkus: List<ShopCartRetailProduct> = emptyList(),
) : Serializable

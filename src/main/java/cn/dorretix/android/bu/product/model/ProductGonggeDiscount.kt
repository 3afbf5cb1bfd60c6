/*
 * Serializable value record pairing an integer key and jxjyNum with a float discount.
 */
package cn.dorretix.android.bu.product.model

import java.io.Serializable

data class ProductGonggeDiscount(
    val key: Int = 0,
    val jxjyNum: Int = 0,
    val discount: Float = 0f,
) : Serializable

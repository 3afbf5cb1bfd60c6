/*
 * Describes one variant of a retail product, with its own image and sell price.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class MemberRetailProductSku(
    val skuId: Long = 0,
    val name: String = "",
    val image: String = "",
    val sellPrice: Float = 0f
) :Serializable

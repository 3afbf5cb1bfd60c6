/*
 * Pairs the amount still to pay with a list of products.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class OrderDiffInfo(
    val needPayMoney: Float = 0f,
    val productInfo: List<Product> = listOf(),
) : Serializable

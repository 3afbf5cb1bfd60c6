/*
 * Serializable holder for an order's retail part: refund and take flags, an image host and retail
 * orders.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class WithRetailOrder(
    val isRefundTheGoods: Boolean = false,
    val isTakeTheGoods: Boolean = false,
    val retailHost: String =  "",
    val retailOrderList: List<RetailOrder> = emptyList()
) : Serializable

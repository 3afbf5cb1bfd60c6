/*
 * Serializable payment request holding the orders to pay, each with number, amount and type, plus
 * a split flag.
 */
package cn.dorretix.android.service.pay.model

import java.io.Serializable

data class PayParams(
    val payOrders: List<Order> = emptyList(),
    val isSplit: Boolean = false
) : Serializable {

    data class Order(
        val orderNum: String = "",
        val payAmount: Float = 0f,
        val orderType: String = ""
    ) : Serializable
}

/*
 * Result of creating orders: a split-pay flag plus orders, each nesting retail orders with their
 * own pay amounts.
 */
package cn.dorretix.android.bu.cart.model

import java.io.Serializable

data class CreateOrderInfo(
    val isSplitPay: Boolean = false,
    val orders: List<Order> = emptyList()
) : Serializable {

    /**
     * With no arguments an Order gets id 0, an empty orderNo and no retail orders.
     */
    data class Order(
        val orderId: Long = 0,
        val orderNo: String = "",
        val payMoney: Float = 0f,
        val giftCardPayMoney: Float = 0f,
        val retailOrders: List<RetailOrder> = emptyList(),
        val storeId: Long = 0,
    ) : Serializable {

        data class RetailOrder(
            val payMoney: Float = 0f,
            val retailOrderId: Long = 0,
            val retailOrderNum: String = ""
        ) : Serializable
    }
}

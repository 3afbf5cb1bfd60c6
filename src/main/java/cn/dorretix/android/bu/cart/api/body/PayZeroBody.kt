/*
 * Body for payZero, listing each order number with its order type and pay type.
 */
package cn.dorretix.android.bu.cart.api.body

import java.io.Serializable

class PayZeroBody(
    val orders: List<Order>
) : Serializable {
    class Order(
        val orderNum: String,
        val orderType: String,
        val payType: String
    )
}

/*
 * Holds an order's payment amounts as floats, each of them zero by default.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class PaymentInfo(
    val allowRefundMoney: Float = 0f,
    val giftCardPayMoney: Float = 0f,
    val money: Float = 0f,
    val reachedMoney: Float = 0f,
    val realMoney: Float = 0f
) : Serializable

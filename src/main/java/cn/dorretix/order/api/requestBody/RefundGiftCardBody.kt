/*
 * Body for refundGiftCard: the order number, a mutable list of reason ids and a free-text reason.
 */
package cn.dorretix.order.api.requestBody

import java.io.Serializable

class RefundGiftCardBody(
    val orderNo: String,
    val reasonIds: MutableList<Long>,
    val reason: String
) : Serializable

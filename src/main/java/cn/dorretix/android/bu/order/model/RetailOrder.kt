/*
 * An order record with amounts, refund flags, products, store and customer fields. Its two nested
 * enums map lowercase snake_case strings to constants through Moshi @Json names. The class
 * implements Serializable, so an instance can be passed whole through Java serialization, together
 * with its RetailProduct list.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * refundStatus and status are nullable and have no defaults, so any code that constructs an order
 * must pass them explicitly.
 */
data class RetailOrder(
    val alreadyPickUpGoods: List<String> = emptyList(),
    val giftCardMoney: Float = 0F,
    val isRefund: Boolean = false,
    val money: Float = 0F,
    val originalMoney: Float = 0F,
    val realMoney: Float = 0F,
    val refundStatus: RefundStatus?,
    val retailOrderId: Long = 0L,
    val retailOrderNo: String = "",
    val retailProducts: List<RetailProduct> = emptyList(),
    val showRefund: Boolean = false,
    val source: String = "",
    val status: Status?,
    val storeId: Long = 0L,
    val userName: String = "",
    val userPhone: String = ""
): Serializable {
    enum class RefundStatus {
        @Json(name = "pending") PENDING,
        @Json(name = "full_refund") FULL_REFUND,
        @Json(name = "part_refund") PART_REFUND
    }

    enum class Status {
        @Json(name = "no_submit") NO_SUBMIT,
        @Json(name = "submitted") SUBMITTED,
        @Json(name = "paid") PAID,
        @Json(name = "transporting") TRANSPORTING,
        @Json(name = "finished") FINISHED,
        @Json(name = "canceled") CANCELED,
        @Json(name = "closed") CLOSED,
        @Json(name = "after_sale_closed") AFTER_SALE_CLOSED,
        @Json(name = "finance_closed") FINANCE_CLOSED
    }
}

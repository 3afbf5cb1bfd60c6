/*
 * Models one service entry in an order: counts, product and real money amounts, a raw refund
 * status string and an optional status enum mapped from JSON by Moshi.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class Service(
    val serviceId: Long = 0L,
    val name: String = "",
    val productImage: String = "",
    val num: Int = 0,
    val peopleNum: Int = 0,
    val status: Status?,
    val refundStatus: String = "",
    val productMoney: Float = 0f,
    val realMoney: Float = 0f
) : Serializable {
    /**
     * Each constant is bound to an exact lowercase JSON name; status has no default, so a missing
     * status stays null.
     */
    enum class Status {
        @Json(name = "submitted")
        SUBMITTED,

        @Json(name = "paid")
        PAID,

        @Json(name = "canceled")
        CANCELED,

        @Json(name = "closed")
        CLOSED,

        @Json(name = "closed_by_refund")
        CLOSED_BY_REFUND,

        @Json(name = "closed_by_turn_out")
        CLOSED_BY_TURN_OUT,

        /**
         * This name is spelled "close_by_modify", unlike the "closed_" names beside it, and only
         * that exact spelling maps here.
         */
        @Json(name = "close_by_modify")
        CLOSE_BY_MODIFY,

        @Json(name = "refunding")
        REFUNDING
    }
}

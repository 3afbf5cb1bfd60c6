/*
 * Gift card order holding an order number, which defaults to empty, and a nullable status.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GiftCardOrder(
    @SerializedName("order_no") val orderNo: String = "",
    val status: Status?
) : Serializable {
    enum class Status {
        @SerializedName("created")
        CREATED,

        @SerializedName("paid")
        PAID
    }
}

/*
 * A gift card order number and status from JSON, where Gson matches the status against the
 * lowercase string on each constant.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardOrder(
        @SerializedName("order_no")
        val orderNo: String? = "",
        val status: Status?
) : Serializable {

    enum class Status {
        @SerializedName("created")
        CREATED,
        @SerializedName("paid")
        PAID
    }
}

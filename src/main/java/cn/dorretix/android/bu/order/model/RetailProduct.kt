/*
 * One product line of a retail order, with price, quantity, image and SKU list; nested enums map
 * lowercase JSON strings to constants.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * productSkuType and status have no defaults and must be passed explicitly; either may be null.
 */
data class RetailProduct(
    val money: Float = 0F,
    val num: Int = 0,
    val packageId: Long = 0L,
    val productImage: String = "",
    val retailProductId: Long = 0L,
    val retailProductName: String = "",
    val retailProductSku: List<RetailProductSku> = emptyList(),
    val productSkuType: RetailOrderItemType?,
    val status: Status?
) : Serializable {
    enum class RetailOrderItemType {
        @Json(name = "customized") CUSTOMIZED,
        @Json(name = "standard") STANDARD
    }

    enum class Status {
        @Json(name = "paid") PAID,
        @Json(name = "produced") PRODUCED,
        @Json(name = "shipped") SHIPPED,
        @Json(name = "received") RECEIVED
    }
}

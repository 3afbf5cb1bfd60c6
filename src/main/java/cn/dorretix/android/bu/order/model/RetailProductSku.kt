/*
 * Holds one retail product SKU's prices, image, name and an optional jump element, all read from
 * JSON by Moshi; the nested type is Serializable too, so the whole object graph can be serialized.
 */
package cn.dorretix.android.bu.order.model

import com.squareup.moshi.Json
import java.io.Serializable

data class RetailProductSku(
    val buyPrice: Float = 0f,
    val onlinePrice: Float = 0f,
    val retailProductSkuId: Long = 0L,
    val retailProductSkuImage: String = "",
    val retailProductSkuName: String = "",
    val sellPrice: Float = 0f,
    val element: JumpElement?,
) : Serializable {
    data class JumpElement(
        val type: Type?,
        val content: String = "",
        val jumpOriginalAppid: String = "",
        val jumpUrl: String = ""
    ) : Serializable {
        enum class Type {
            /**
             * Only the JSON string "button" maps to a constant here.
             */
            @Json(name = "button")
            BUTTON
        }
    }
}

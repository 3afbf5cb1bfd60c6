/*
 * Price record filled by Gson. @SerializedName maps snake_case JSON keys to the properties, while
 * id and price match by their own names. JXJYPrice and GongGePrice stay null when the JSON omits
 * them. It is Serializable so it can sit inside PickedProd.
 */
package cn.dorretix.booking.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Price(
    val id: Long,
    @SerializedName("product_id")
    val productId: Long,
    @SerializedName("original_price")
    val originalPrice: Float,
    val price: Float,
    @SerializedName("add_people_price")
    val addPeoplePrice: Float,
    @SerializedName("frontend_price")
    val frontendPrice: Float,
    @SerializedName("frontend_original_price")
    val frontendOriginalPrice: Float,
    @SerializedName("jxjy_price")
    val jxjyPrice: JXJYPrice?,
    @SerializedName("gongge_price")
    val gongGePrice: GongGePrice?
): Serializable {

    class JXJYPrice(
        val now: Float,
        val original: Float,
        val addPeople: Float,
        val maxPeople: Int,
        val minPeople: Int
        )
        :Serializable
    class GongGePrice(
        val discount: Map<String,Float>//根据key去获取价格
    ):Serializable
}

/*
 * Describes one product line of an order as Gson reads it, with money amounts as Float and
 * statuses matched by their @SerializedName strings. Service reuses the product's Status enum, and
 * JXJYService nests GongGeService entries. Lists and most strings are nullable, so absent JSON
 * keys stay null.
 */
package cn.dorretix.order.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderProduct(
        @SerializedName("product_id") val productId: Long,
        @SerializedName("product_name") val productName: String?,
        @SerializedName("product_image") val productImage: String?,
        @SerializedName("people_num") val peopleNum: Int,
        val status: Status?,
        @SerializedName("product_money") val productMoney: Float,
        @SerializedName("real_money") val realMoney: Float,
        @SerializedName("product_total_money") val productTotalMoney: Float,
        @SerializedName("product_total_real_money") val productTotalRealMoney: Float,
        val service: List<Service>?,
        @SerializedName("jxjy_service") val jxjyService: List<JXJYService>?
) : Serializable {

    /**
     * Gson's enum adapter gives null for a string not listed here, and every status field using
     * this enum is nullable to hold that.
     */
    enum class Status {
        @SerializedName("submitted")
        SUBMITTED,
        @SerializedName("paid")
        PAID,
        @SerializedName("canceled")
        CANCELED,
        @SerializedName("closed")
        CLOSED,
        @SerializedName("closed_by_refund")
        CLOSED_BY_REFUND,
        @SerializedName("closed_by_turn_out")
        CLOSED_BY_TURN_OUT,
        @SerializedName("close_by_modify")
        CLOSE_BY_MODIFY,
        @SerializedName("refunding")
        REFUNDING
    }

    /**
     * Has its own Status, so a service's state can differ from that of its product.
     */
    class Service(
            val id: Long,
            val name: String?,
            @SerializedName("product_money") val productMoney: Float,
            @SerializedName("people_num") val peopleNum: Int,
            @SerializedName("real_money") val realMoney: Float,
            val status: Status?
    ) : Serializable

    class JXJYService(
            @SerializedName("jxjy_people_num") val jxjyPeopleNum: Int,
            @SerializedName("jxjy_num") val jxjyNum: Int,
            @SerializedName("jxjy_gongg_service") val gongGeServices: List<GongGeService>?
    ) : Serializable {

        class GongGeService(
                val name: String?,
                val jxjy_num: Int
        ) : Serializable
    }

}

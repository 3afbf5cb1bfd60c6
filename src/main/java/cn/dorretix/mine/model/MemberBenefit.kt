/*
 * A member benefit that Gson reads from JSON, with the member levels that get it, a sort value, an
 * order id and an expedite count. Extend adds display icons, descriptions and a Type, and the
 * retail and birthday gift statuses are vars so that a benefit's exchange state can change in
 * place.
 */
package cn.dorretix.mine.model

import cn.dorretix.base.model.Account
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * As a data class, equals and hashCode include both var statuses, so changing one changes the hash
 * of a benefit held in a HashSet or used as a map key.
 */
data class MemberBenefit(
        val id: Long,
        @SerializedName("welfare_name")
        val name: String?,
        val sort: Int,
        @SerializedName("member_level")
        val memberLevel: List<Account.MemberLevel>?,
        @SerializedName("welfare_retail_status")
        var retailGiftStatus: ExchangeStatus?,
        @SerializedName("birth_gift_status")
        var birthdayGiftStatus: ExchangeStatus?,
        @SerializedName("order_id")
        val orderId: Long,
        @SerializedName("expedited_times")
        val expeditedTimes: Int,
        val extend: Extend?
) : Serializable {

    enum class Type {
        @SerializedName("crop")
        CROP,
        @SerializedName("memory_point")
        MEMORY_POINT,
        @SerializedName("addition")
        ADDITION,
        @SerializedName("birthday_gift")
        BIRTHDAY_GIFT,
        /**
         * Gson matches this key exactly as the server sends it, not by the constant's name.
         */
        @SerializedName("excuslive_appoint")
        EXCLUSIVE_APPOINT,
        @SerializedName("urgency")
        URGENCY,
        @SerializedName("retail_gift")
        RETAIL_GIFT
    }

    enum class ExchangeStatus {
        @SerializedName("none")
        NONE,
        @SerializedName("waiting")
        WAITING,
        @SerializedName("received")
        RECEIVED,
        @SerializedName("verified")
        VERIFIED,
        @SerializedName("expired")
        EXPIRED
    }

    /**
     * icon and desc are keyed maps; they are HashMaps because the map type must be Serializable
     * here or the whole benefit cannot be serialized.
     */
    class Extend(
            val icon: HashMap<String, String>?,
            val desc: HashMap<String, String>?,
            val note: String?,
            val type: Type?
    ) : Serializable
}

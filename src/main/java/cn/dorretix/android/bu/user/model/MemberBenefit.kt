/*
 * Serializable member benefit model whose enums carry Moshi @Json names, so lowercase JSON strings
 * map to their constants; memberLevel holds MemberLevel values for the benefit, and the two status
 * fields are var so callers can change them after parsing.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json
import java.io.Serializable

data class MemberBenefit(
    val welfareId: Long = 0,
    val welfareName: String = "",
    val sort: Int = 0,
    val memberLevel: List<MemberLevel>?,
    var welfareRetailStatus: ExchangeStatus?,
    var birthGiftStatus: BenefitBirthdayGiftStatus?,
    val orderId: Long = 0,
    val expeditedTimes: Int = 0,
    val extend: Extend?
) : Serializable {
    enum class Type {
        @Json(name = "crop") CROP,
        @Json(name = "memory_point") MEMORY_POINT,
        @Json(name = "addition") ADDITION,
        @Json(name = "birthday_gift") BIRTHDAY_GIFT, // 生日礼物
        @Json(name = "excuslive_appoint") EXCLUSIVE_APPOINT,
        @Json(name = "urgency") URGENCY,
        @Json(name = "retail_gift") RETAIL_GIFT,
    }

    /**
     * icon is bound to the JSON key iconNew, and type reuses the Type enum above with its wire
     * names.
     */
    class Extend(
        @Json(name = "iconNew") val icon: Map<String, String> = mapOf(),
        val desc: Map<String, String> = mapOf(),
        val note: String = "",
        val type: Type?,
    ) : Serializable

    /**
     * Retail gift lifecycle from waiting to verified or expired; birthday gifts use the separate
     * status enum below.
     */
    enum class ExchangeStatus {
        @Json(name = "waiting") WAITING, // 未领取
        @Json(name = "received") RECEIVED, // 已兑换，未核销
        @Json(name = "verified") VERIFIED, // 已核销
        @Json(name = "expired") EXPIRED, // 已过期
    }

    /**
     * 生日礼物状态
     */
    enum class BenefitBirthdayGiftStatus {
        @Json(name = "none") NONE, //无
        @Json(name = "precondition") PRECONDITION, //生日条件无法满足
        @Json(name = "wait_use") WAIT_USE, //拥有未使用的生日礼物
        @Json(name = "waiting") WAITING, //已缴费未兑换
        /**
         * The constant is EXCHANGE while its JSON name is exchanged.
         */
        @Json(name = "exchanged") EXCHANGE, //已兑换
        @Json(name = "verified") VERIFIED, //已核销
        @Json(name = "expired") EXPIRED, //已过期
    }
}

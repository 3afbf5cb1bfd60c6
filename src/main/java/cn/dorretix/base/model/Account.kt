package cn.dorretix.base.model

import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.LocalDateTime
import java.io.Serializable

data class Account(
    val id: Long,
    val name: String?,
    val phone: String?,
    val birth: LocalDate?,
    @SerializedName("head_sculpture") val avatar: String?,
    val email: String?,
    @SerializedName("consume_total") val consumeTotal: Float,
    @SerializedName("user_exp") val userExp: Int,
    @SerializedName("user_activity_exp") val userActivityExp: Int,
    @SerializedName("user_integral") val userIntegral: Int,
    @SerializedName("next_score") val nextScore: Int,
    @SerializedName("consume_num") val consumeNum: Int,
    @SerializedName("next_consume_times") val nextConsumeTimes: Int,
    val sex: Sex?,
    @SerializedName("wxname") val wxName: String?,
    @SerializedName("gift_card_money") val giftCardMoney: Float,
    @SerializedName("is_received") val isReceived: Boolean,
    @SerializedName("level_up_score") val levelUpScore: Int,
    @SerializedName("level_up_consume_times") val levelUpConsumeTimes: Int,
    @SerializedName("coupons_count") val couponsCount: Int,
    @SerializedName("is_alert") val isAlert: Boolean,
    @SerializedName("member_upgrade") val memberUpgrade: Boolean,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("has_password") val hasPassword: Boolean,
    @SerializedName("user_level") var userLevel: MemberLevel?,
    @SerializedName("current_level") val currentLevel: MemberLevel?,
    @SerializedName("member_type") val memberType: String?,
    @SerializedName("review_time") val reviewTime: LocalDateTime?,
    @SerializedName("expedited_times") val expeditedTimes: Int,
    @SerializedName("milestone_status") val milestoneStatus: ExchangeStatus,
    @SerializedName("next_milestone_score") val nextMilestoneScore: Int,
    @SerializedName("position_id") val positionId: Long,
    @SerializedName("city_id") val cityId: Int,
    @SerializedName("enable_push") val enablePush: Boolean,
    val tags: Tags?
) : Serializable {
    enum class Sex {
        @SerializedName("female") FEMALE,
        @SerializedName("male") MALE;

        override fun toString() = when (this) {
            MALE -> "男士"
            FEMALE -> "女士"
        }
    }

    enum class ExchangeStatus {
        @SerializedName("none") NONE,
        @SerializedName("waiting") WAITING
    }

    enum class MemberLevel(val serial: String) {
        @SerializedName("v1") V1("v1"),
        @SerializedName("v2") V2("v2"),
        @SerializedName("v3") V3("v3"),
        @SerializedName("v4") V4("v4")
    }

    data class Tags(
        @SerializedName("protocol_version") var protocolVersion: Int,
        @SerializedName("edit_birthday") val editBirthday: Boolean,
        val preference: List<Preference>?,
        val purpose: List<Usage>?
    ): Serializable
}

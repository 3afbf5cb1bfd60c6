/*
 * Holds a user's profile as read from JSON, with @Json annotations mapping wire names such as
 * headSculpture and lowercase enum strings onto Kotlin names. User nests membership, discount and
 * tag data, and User and its nested data classes implement Serializable. Enum values are matched
 * by their @Json names.
 */
package cn.dorretix.android.bu.user.model

import cn.dorretix.android.base.model.Gender
import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDate
import java.time.LocalDateTime

/**
 * Tags is the only parameter without a default, so every construction must supply it. The JSON key
 * headSculpture fills avatar.
 */
data class User(
    val userId: Long = 0L,
    val name: String = "",
    val phone: String = "",
    val birth: LocalDate? = null,
    @Json(name = "headSculpture") val avatar: String = "",
    val email: String = "",
    val sex: Gender? = null,
    val createdAt: LocalDateTime? = null,
    val positionId: Long = 0L,
    val hasPassword: Boolean = false,
    val cityId: Long = 0L,
    val isAlert: Boolean = false,
    val medalNum: Int = 0,
    val togetherDays: Int = 0,
    val memberInfo: MemberInfo? = null,
    val preferentialInfo: PreferentialInfo? = null,
    val tags: Tags
) : Serializable {

    /**
     * 会员信息。
     */
    data class MemberInfo(
        val consumeTotal: Float = 0f,
        /**
         * 成长值
         **/
        val userExp: Int = 0,
        /**
         * 积分
         **/
        val userIntegral: Int = 0,
        var userLevel: MemberLevel? = null,
        val consumeNum: Int = 0,
        val reviewTime: LocalDateTime? = null,
        val enablePush: Boolean = false,
        /**
         * 距离下一级积分
         **/
        val nextScore: Int = 0,
        /**
         * 提升到下一会员级别的消费次数
         */
        val nextConsumeTimes: Int = 0,
        val milestoneStatus: ExchangeStatus? = null,
        val coupleMemberStatus: CoupleMemberStatus? = null
    ) : Serializable {

        enum class CoupleMemberStatus {
            @Json(name = "non") NON,
            @Json(name = "inactive") INACTIVE,
            @Json(name = "activated") ACTIVATED,
            @Json(name = "expired") EXPIRED
        }
    }

    /**
     * Each amount and count defaults to zero when the constructor is not given it.
     */
    data class PreferentialInfo(
        val giftCardMoney: Double = 0.0,
        val couponsCount: Int = 0,
        val nonCorporateGiftCardMoney: Double = 0.0,
        val corporateGiftCardMoney: Double = 0.0
    ) : Serializable

    /**
     * MemberInfo.milestoneStatus holds this value, which travels as the lowercase string none or
     * waiting.
     */
    enum class ExchangeStatus {
        @Json(name = "none") NONE,
        @Json(name = "waiting") WAITING
    }

    /**
     * ProtocolVersion is a var, so it can change after construction, while the other tag fields
     * stay fixed.
     */
    data class Tags(
        var protocolVersion: Int = 0,
        val editBirthday: Boolean = false,
        val cancelAccount: Boolean = false,
        val preference: List<Preference> = emptyList(),
        val purpose: List<Purpose> = emptyList()
    ) : Serializable

    @Suppress("unused")
    enum class MemberAvatar(
        val serial: Int
    ) {
        /**
         * JSON carries these constants as the strings 1 and 2, while serial holds the same number
         * as an Int.
         */
        @Json(name = "1")
        TYPE1(1),

        @Json(name = "2")
        TYPE2(2);

        companion object {
            /**
             * Only 2 yields TYPE2, and every other serial yields TYPE1, so 3 or 0 gives TYPE1.
             */
            fun deserial(serial: Int): MemberAvatar {
                return if (serial == 2) TYPE2 else TYPE1
            }
        }
    }
}

/*
 * Holds a point balance, the points about to expire and a list of milestones, read from JSON
 * through Moshi. The key toexpireIntegral is mapped onto toExpireIntegral. Each milestone carries
 * its reward type and claim status as enums, and each constant is bound to a lowercase string.
 * receiveStatus is the only var, so the status can change on an existing instance while every
 * other field stays fixed.
 */
package cn.dorretix.android.bu.user.model

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * 里程碑数据
 */
data class MilestoneData(
    val currentIntegral: Int = 0,
    @Json(name = "toexpireIntegral")
    val toExpireIntegral: Int = 0,
    val milestones: List<MileStone> = emptyList()
) : Serializable {

    /**
     * 里程碑
     */
    data class MileStone(
        val id: Long = 0,
        val name: String = "",
        val integral: Int = 0,
        val note: String = "",
        val type: Type?,
        val count: Int = 0,
        val description: String = "",
        var receiveStatus: ExchangeStatus?,
        val canReceived: Boolean = false,
        val iconActive: String = "",
        val iconDefault: String = "",
        val iconReceived: String = "",
        val rewardIcon: String?
    ) : Serializable {

        /**
         * 类型
         */
        enum class Type {

            @Json(name = "coupon")
            COUPON,

            @Json(name = "product_card")
            PRODUCT_CARD,

            @Json(name = "retail")
            RETAIL
        }

        /**
         * 领取状态
         */
        enum class ExchangeStatus {

            /**
             * Status values are matched by these strings, for example "waiting" becomes WAITING.
             */
            @Json(name = "none")
            NONE,

            @Json(name = "waiting")
            WAITING,

            @Json(name = "received")
            RECEIVED,

            @Json(name = "verified")
            VERIFIED,

            @Json(name = "expired")
            EXPIRED
        }
    }
}

/*
 * Holds the points milestone data that Gson builds from JSON, with @SerializedName mapping
 * snake_case keys such as "current_integral" onto the Kotlin property names. The outer class
 * carries the current and soon-to-expire point totals plus an optional list of milestones. Each
 * milestone nests its reward type and claim status as enums. Every class here implements
 * Serializable, so a whole instance can be written out as one object graph.
 */
package cn.dorretix.mine.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 积分里程碑列表
 */
data class MileStoneData(
    /**
     * 积分数
     */
    @SerializedName(value = "current_integral")
    val currentMemoryPoints: Int,
    /**
     * 即将过期的积分
     */
    @SerializedName(value = "toexpire_integral")
    val expireMemoryPoints: Int,

    /**
     * 积分墙
     */
    val milestones: List<MileStone>?
) : Serializable {


    /**
     * One milestone: the points it needs, its reward details and three icon strings, one for each
     * display state. receiveStatus is the only var, so it can be reassigned on an existing
     * instance without copying.
     */
    data class MileStone(
        val id: Long,

        val name: String?,
        /**
         * 所需积分数
         */
        val integral: Int,

        val note: String?,

        val type: Type?,

        val count: Int,

        val description: String?,
        /**
         * 领取状态
         */
        @SerializedName(value = "receive_status")
        var receiveStatus: ExchangeStatus?,
        /**
         * 是否可兑换
         */
        @SerializedName(value = "can_received")
        val canReceived: Boolean,
        /**
         * 点亮时的图标
         */
        @SerializedName(value = "icon_actived")
        val iconActive: String?,
        /**
         * 未点亮但未完成的图标
         */
        @SerializedName(value = "icon_default")
        val iconDefault: String?,
        /**
         * 兑换之后的图标
         */
        @SerializedName(value = "icon_received")
        val iconReceived: String?
    ) : Serializable {

        /**
         * Claim state of a milestone. Gson matches each lowercase JSON string, such as "waiting",
         * to its constant, and an unrecognized string leaves receiveStatus null.
         */
        enum class ExchangeStatus {
            /**
             * 可领取
             */
            @SerializedName(value = "none")
            NONE,
            /**
             * 未到可领取时间
             */
            @SerializedName(value = "waiting")
            WAITING,
            /**
             * 已领取
             */
            @SerializedName(value = "received")
            RECEIVED,
            /**
             * 已核销
             */
            @SerializedName(value = "verified")
            VERIFIED,
            /**
             * 领取时间过期
             */
            @SerializedName(value = "expired")
            EXPIRED
        }


        /**
         * Reward kind. For example, JSON "product_card" maps to PRODUCT_CARD, and unknown values
         * leave type null.
         */
        enum class Type {
            /**
             * 优惠券
             */
            @SerializedName(value = "coupon")
            COUPON,

            /**
             * 疗愈
             */
            @SerializedName(value = "product_card")
            PRODUCT_CARD,
            /**
             * 积分商品
             */
            @SerializedName(value = "retail")
            RETAIL
        }
    }

}

/*
 * Describes one gift card as received from the server, with nested enums for gifting state,
 * lifecycle and purchase channel. Moshi maps each enum constant from its @Json wire name, and its
 * default enum adapter rejects names that are not listed. The card and its enums are Serializable,
 * so a card can be passed whole through Java serialization.
 */
package cn.dorretix.android.bu.giftcard.model

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.LocalDateTime

/**
 * Absent fields that have defaults become 0, false or an empty string; the dates and the three
 * enum fields have no default and may be null.
 */
data class GiftCard(
    val giftCardId: Long = 0,
    val balance: Float = 0f,
    val bindAt: LocalDateTime?,
    val giftCardCoverImg: String = "",
    val giftCardIsOnSale: Boolean = false,
    val giveStatus: GiftCardGiveRecordStatus?,
    val status: GiftCardStatus?,
    val money: Float = 0f,
    val orderBuyChannel: GiftCardBuyChannel?,
    val userName: String = "",
    val giftCardUserId: Long = 0,
    val oldUserName: String = "",
    val giftCardOldUserId: Long = 0,
    val refundId: Long = 0,
    val stopUsage: LocalDateTime?,//最后使用时间
    val isAttachRepairCoupon: Boolean = false,//是否包含维修券
    val isAttachOtherCoupon: Boolean = false,//是否包含其他券
    val description: String = ""//卡的描述
) : Serializable {
    /**
     * Gifting state; for example, a giveStatus of wait_giving parses to WAIT_GIVING.
     */
    enum class GiftCardGiveRecordStatus {
        /** 待转赠 */
        @Json(name = "wait_giving")
        WAIT_GIVING,

        /** 转赠中 */
        @Json(name = "giving")
        GIVING,

        /** 已取消 */
        @Json(name = "canceled")
        CANCELED,

        /** 已收转 */
        @Json(name = "received")
        RECEIVED;
    }

    /**
     * Only wx_card differs from its constant by more than letter case, and it parses to
     * IN_WX_CARD.
     */
    enum class GiftCardStatus {
        /**
         * 已使用
         */
        @Json(name = "used")
        USED,

        /**
         * 已过期
         */
        @Json(name = "expired")
        EXPIRED,

        /**
         * 未激活
         */
        @Json(name = "inactivated")
        INACTIVATED,

        /**
         * 已激活
         */
        @Json(name = "activated")
        ACTIVATED,

        /**
         * 已作废
         */
        @Json(name = "abolished")
        ABOLISHED,

        /**
         * 在微信
         */
        @Json(name = "wx_card")
        IN_WX_CARD;

    }

    /**
     * STORE and STORE_RETAIL are separate constants, so a check for STORE misses store_retail
     * cards.
     */
    enum class GiftCardBuyChannel {
        /**
         * 门店购买
         */
        @Json(name = "store")
        STORE,

        /**
         * 商家购买
         */
        @Json(name = "business")
        BUSINESS,

        /**
         * 总部购买
         */
        @Json(name = "headquarters")
        HEADQUARTERS,

        /**
         * 个人购买
         */
        @Json(name = "personal")
        PERSONAL,

        /**
         * 门店线下零售
         */
        @Json(name = "store_retail")
        STORE_RETAIL,

        /**
         * 用户购买
         */
        @Json(name = "online_personal")
        ONLINE_PERSONAL;
    }
}

package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * 订单优惠券/礼品卡的限制提示
 */
data class CouponGiftCardLimitedTip(
    val order_corp_gift_card: OrderCouponGiftCardTip?,
    val order_coupon: OrderCouponGiftCardTip?,
    val order_gift_card: OrderCouponGiftCardTip?
): Serializable {
    /**
     * 单项提示
     */
    data class OrderCouponGiftCardTip(
        val code: String = "",
        val commonResourceItemVO: CommonResourceItemVO?,
        val description: String = "",
        val name: String = "",
        val position: Int = 0
    ): Serializable {
        /**
         * 提示附加内容
         */
        data class CommonResourceItemVO(
            val content: String = "",
            val tipContent: List<String> = emptyList(),
            val tipTitle: String = ""
        ): Serializable
    }
}

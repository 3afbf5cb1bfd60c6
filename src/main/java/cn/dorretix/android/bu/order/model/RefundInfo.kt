/*
 * Immutable Serializable holder of an order's refund limits and its cash, gift card and commission
 * amounts.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

/**
 * Every field except orderInfo has a default, so callers must always pass orderInfo, which may be
 * null.
 */
data class RefundInfo(
    val realAllowRefundMoney: Float = 0f,
    val refundDirect: Boolean = false,
    /** 最大退款比例 */
    val refundRate: Int = 15,
    /** 可退时间范围，小时 */
    val refundChangeTime: Int = 24,
    /** 可退单笔金额最大值 */
    val refundMaxMoney: Int = 300,
    /** 是否计入业绩 */
    val commissionTag: Boolean = false,
    val orderInfo: Order?,
    /** 服务提成 */
    val serviceCommissionMoney: Float = 0f,
    /** 现金退款金额 */
    val refundCashMoney: Float = 0f,
    /** 礼卡退款金额 */
    val refundGiftCardMoney: Float = 0f,
) : Serializable

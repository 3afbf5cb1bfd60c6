/*
 * Serializable refund limits with a mutable rate, defaulting to 15 and 24 hours.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class RefundKeyword(
    /**
     * 最大退款比例
     */
    var refundRate: Int = 15,
    /**
     * 可退时间范围，小时
     */
    val refundChangeTimeHour: Int = 24,
) : Serializable

/*
 * Serializable coupon id and deduction amount, both defaulting to zero.
 */
package cn.dorretix.android.bu.order.model

import java.io.Serializable

data class CouponPreferential(
    val couponId: Long = 0L,
    val couponDeductionMoney: Float = 0f
): Serializable

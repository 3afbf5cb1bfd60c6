/*
 * Serializable pairing of a combination id with a coupon id, plus a no-coupon flag.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class SelectedCouponResult(
        val combinationId: Int,
        val couponId: Long,
        val notUseCoupon: Boolean
) : Serializable

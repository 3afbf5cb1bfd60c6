/*
 * Serializable data holder: a card type, two nullable Coupon values, three flags that default to
 * false, and image and message strings.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class BindCouponResult(
        val cardType: String = "",
        val productCardInfo: Coupon? = null,
        val couponInfo: Coupon? = null,
        val theGirlLiveCoupon: Boolean = false,
        val summerSpecialLiveCoupon: Boolean = false,
        val isGiftCoupons: Boolean = false,
        val couponImg: String = "",
        val couponMsg: String = ""
) : Serializable

/*
 * Serializable pair of Coupon lists, coupons and product cards, both empty by default.
 */
package cn.dorretix.android.bu.user.model

import java.io.Serializable

data class UsableCoupon(val coupon: List<Coupon> = emptyList(),
                        val productCard: List<Coupon> = emptyList()) : Serializable

/*
 * Holds the user, usable coupons, a new-coupon flag, consumed stores and banners as one immutable
 * State value.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.user.model.Coupon
import cn.dorretix.android.bu.user.model.MineBanner
import cn.dorretix.android.bu.user.model.User

/**
 * Only user lacks a default, so each construction must pass it, even as null; the lists start
 * empty and the flag false.
 */
data class UserState(
    val user: User?,
    val usableCoupons: List<Coupon> = emptyList(),
    val hasNewCoupon: Boolean = false,
    val consumedStore: List<Long> = emptyList(),
    val mineBanners: List<MineBanner> = emptyList()
) : State

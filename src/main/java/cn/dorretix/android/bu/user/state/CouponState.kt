/*
 * Immutable coupon state whose defaults are an empty coupon list, sumOfPager zero and a Pager
 * built with no items.
 */
package cn.dorretix.android.bu.user.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.user.model.Coupon

data class CouponState(
    val coupons: List<Coupon> = listOf(),
    val sumOfPager: Int = 0,
    val pager: Pager<Coupon> = Pager(listOf(), 1, 0, 0),
) : State

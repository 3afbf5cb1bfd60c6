/*
 * Holds one immutable snapshot of an order list screen, as a State.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.order.model.CouponGiftCardLimitedTip
import cn.dorretix.android.bu.order.model.Order

/**
 * Both result flags default to false, so a new state reports no removal or replacement yet.
 */
data class OrderListState constructor(
    val order: Order?,
    val orders: List<Order> = emptyList(),
    val sumOfPager:Int,
    val pager: Pager<Order>,
    val removeResult: Boolean? = false,
    val replaceResult: Boolean? = false,
    val couponGiftCardLimitedTip: CouponGiftCardLimitedTip?
) : State

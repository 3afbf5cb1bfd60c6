/*
 * On each refresh-coupon event, asks the owning fragment to reload the user's coupons.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Consumer

internal class StoreEventHandlerRefreshCoupon(private val subscription: StoreEventSubscriptionThree) : Consumer<String> {
    override fun accept(t: String) {
        subscription.fragment.getUserCoupons()
    }
}

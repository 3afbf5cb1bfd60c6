/*
 * Passes only the exact bus message requesting a coupon refresh.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Predicate

internal object StoreEventFilterRefreshCoupon : Predicate<String> {
    override fun test(it: String): Boolean {
        return it == "event_refresh_coupon"
    }
}

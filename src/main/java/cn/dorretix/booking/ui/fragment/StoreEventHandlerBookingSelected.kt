/*
 * On each booking-tab-selected event, replays the fragment's scroll animation at its stored scroll
 * fraction.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Consumer

internal class StoreEventHandlerBookingSelected(private val subscription: StoreEventSubscriptionTwo) : Consumer<String> {
    override fun accept(t: String) {
        subscription.fragment.scrollAnimate(subscription.fragment.scrollFraction)
    }
}

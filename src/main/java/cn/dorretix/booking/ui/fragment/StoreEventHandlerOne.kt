/*
 * On each account-updated message, ignores the text and redraws the fragment held by the owning
 * subscription.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Consumer

/** Redraws the store page for the updated account. */
internal class StoreEventHandlerOne(private val subscription: StoreEventSubscriptionOne) : Consumer<String> {
    override fun accept(t: String) {
        subscription.fragment.updateView()
    }
}

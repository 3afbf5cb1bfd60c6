/*
 * Passes only the exact bus message signalling that the booking tab was selected.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Predicate

internal object StoreEventFilterBookingSelected : Predicate<String> {
    override fun test(it: String): Boolean {
        return it == "event_tab_booking_selected"
    }
}

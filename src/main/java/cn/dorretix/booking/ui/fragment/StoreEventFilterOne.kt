/*
 * Passes only the bus messages that AccountUpdatedFilter accepts, delegating the test to it
 * unchanged.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Predicate

/** Passes the account-updated bus message. */
internal object StoreEventFilterOne : Predicate<String> {
    override fun test(it: String): Boolean = AccountUpdatedFilter.test(it)
}

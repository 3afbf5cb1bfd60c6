/*
 * Keeps only the exact account-update event string from the bus.
 */
package cn.dorretix.booking.ui.activity

import io.reactivex.functions.Predicate

internal object UpdateAccountEventPredicate : Predicate<String> {

    override fun test(it: String): Boolean = it == "event_update_account"
}

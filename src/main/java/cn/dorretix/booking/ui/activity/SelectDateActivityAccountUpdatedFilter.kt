/*
 * Accepts a string only when it equals the account-updated event name exactly.
 */
package cn.dorretix.booking.ui.activity

import io.reactivex.functions.Predicate

internal object SelectDateActivityAccountUpdatedFilter : Predicate<String> {
    override fun test(it: String): Boolean = it == "event_account_updated"
}

/*
 * Passes only the exact string event_account_updated, using case-sensitive equality; every other
 * string is dropped.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Predicate

// event_account_updated
object AccountUpdatedFilter : Predicate<String> {
   override fun test(it: String): Boolean {
      return "event_account_updated" == it
   }
}

/*
 * Passes only strings equal to bus_msg_change_store; all other bus messages are dropped.
 */
package cn.dorretix.booking.ui.fragment

import io.reactivex.functions.Predicate

internal object BusMessageFilter : Predicate<String> {
   override fun test(it: String): Boolean = "bus_msg_change_store" == it
}

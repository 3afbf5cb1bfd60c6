/*
 * Ignores the message text and passes only when the shared CUR_STORE is set and differs from the
 * fragment's curStore.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.BookingConstants
import io.reactivex.functions.Predicate

// 仅在当前店面变化时放行
internal class CurStoreChangedFilter(private val action: InitEventsStoreAction) : Predicate<String> {
   override fun test(it: String): Boolean = BookingConstants.CUR_STORE != null && BookingConstants.CUR_STORE != action.fragment.curStore
}

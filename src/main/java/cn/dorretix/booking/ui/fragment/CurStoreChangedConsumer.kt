/*
 * Copies BookingConstants.CUR_STORE into the fragment's curStore, then refreshes store info with
 * false; in InitEventsStoreAction, CurStoreChangedFilter runs first, so CUR_STORE is non-null and
 * new.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.booking.BookingConstants
import io.reactivex.functions.Consumer

internal class CurStoreChangedConsumer(private val action: InitEventsStoreAction) : Consumer<String> {
   override fun accept(it: String) {
      // 切换店面
      action.fragment.curStore = BookingConstants.CUR_STORE

      // 重新读取首页信息
      action.fragment.refreshStoreInfo(false)
   }
}

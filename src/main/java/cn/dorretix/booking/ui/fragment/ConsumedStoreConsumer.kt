/*
 * Saves the response's Long list into BookingConstants.USER_CONSUMED_STORES, storing an empty list
 * when the message, its data or the list is empty.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.BookingConstants
import io.reactivex.functions.Consumer

// 获取用户已消费的店面
object ConsumedStoreConsumer : Consumer<BaseListResponse<Long>> {
   override fun accept(it: BaseListResponse<Long>) {
      BookingConstants.USER_CONSUMED_STORES = if (it.msg == null || it.msg?.data == null || it.msg?.data!!.isEmpty())
         listOf()
      else
         it.msg?.data!!
   }
}

/*
 * Overwrites BookingConstants.CITIES with the response's msg.data list; StoreFragmentCitiesFilter
 * is expected to have passed first, so data is non-null.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.BookingConstants
import cn.dorretix.booking.model.City
import io.reactivex.functions.Consumer

object StoreFragmentCitiesConsumer : Consumer<BaseListResponse<City>> {
   override fun accept(it: BaseListResponse<City>) {
      BookingConstants.CITIES = (it.msg?.data)!!
   }
}

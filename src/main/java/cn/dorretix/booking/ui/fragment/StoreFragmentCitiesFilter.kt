/*
 * Passes city responses only when success is true and msg.data is non-null; an empty list still
 * passes.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.City
import io.reactivex.functions.Predicate

object StoreFragmentCitiesFilter : Predicate<BaseListResponse<City>> {
   override fun test(it: BaseListResponse<City>): Boolean = it.success && it.msg?.data != null
}

/*
 * Unwraps a store list response to its msg.data list; both msg and data must be non-null on entry.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Store
import io.reactivex.functions.Function

object StoreListMapper : Function<BaseListResponse<Store>, List<Store>> {
   override fun apply(it: BaseListResponse<Store>): List<Store> = it.msg?.data!!
}

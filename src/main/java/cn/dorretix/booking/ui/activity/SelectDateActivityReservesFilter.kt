/*
 * Keeps a reservation list response only when it reports success and carries a non-null, non-empty
 * data list.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Reservation
import io.reactivex.functions.Predicate

internal object SelectDateActivityReservesFilter : Predicate<BaseListResponse<Reservation>> {
    override fun test(it: BaseListResponse<Reservation>): Boolean = it.success && !it.msg?.data.isNullOrEmpty()
}

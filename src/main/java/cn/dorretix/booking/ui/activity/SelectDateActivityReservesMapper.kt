/*
 * Unwraps the reservation list with two !! operators, which throw if msg or data is null. It must
 * follow the reserves filter, which rejects those cases.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Reservation
import io.reactivex.functions.Function

internal object SelectDateActivityReservesMapper : Function<BaseListResponse<Reservation>, List<Reservation>> {
    override fun apply(it: BaseListResponse<Reservation>): List<Reservation> = it.msg!!.data!!
}

/*
 * Returns msg with !!, which throws if it is null. It is meant to follow the store sale-count
 * filter, which ensures msg and its data are present.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.ChristmasDailyCount
import io.reactivex.functions.Function

internal object SelectDateActivityStoreSaleCountMapper : Function<BaseResponse<ChristmasDailyCount>, ChristmasDailyCount> {
    override fun apply(it: BaseResponse<ChristmasDailyCount>): ChristmasDailyCount =
        it.msg!!
}

/*
 * Passes a store sale-count response only when it succeeded and msg holds non-null data. An empty
 * data list still passes.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.ChristmasDailyCount
import io.reactivex.functions.Predicate

internal object SelectDateActivityStoreSaleCountFilter : Predicate<BaseResponse<ChristmasDailyCount>> {
    override fun test(it: BaseResponse<ChristmasDailyCount>): Boolean =
        it.success && it.msg?.data != null
}

/*
 * Unwraps a discount response to its msg.data list, assuming StoreDiscountFilter has already
 * rejected responses without data.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Discount
import io.reactivex.functions.Function

object StoreDiscountMapper : Function<BaseListResponse<Discount>, List<Discount>> {
   override fun apply(it: BaseListResponse<Discount>): List<Discount> = it?.msg?.data!!
}

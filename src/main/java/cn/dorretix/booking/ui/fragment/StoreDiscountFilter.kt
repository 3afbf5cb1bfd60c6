/*
 * Passes discount responses only when success is true and msg.data is present, which
 * StoreDiscountMapper relies on.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Discount
import io.reactivex.functions.Predicate

object StoreDiscountFilter : Predicate<BaseListResponse<Discount>> {
   override fun test(it: BaseListResponse<Discount>): Boolean = it.success && it.msg?.data != null
}

/*
 * Passes coupon responses only when success is true and msg.data is non-null, before
 * UserCouponsMapper unwraps them.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Coupon
import io.reactivex.functions.Predicate

object UserCouponsFilter : Predicate<BaseListResponse<Coupon>> {
   override fun test(it: BaseListResponse<Coupon>): Boolean = it.success && it.msg?.data != null
}

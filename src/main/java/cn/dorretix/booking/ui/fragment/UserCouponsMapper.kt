/*
 * Unwraps a coupon response to msg.data; msg must be non-null, while a null data list is returned
 * unchanged.
 */
package cn.dorretix.booking.ui.fragment

import cn.dorretix.base.http.response.BaseListResponse
import cn.dorretix.booking.model.Coupon
import io.reactivex.functions.Function

object UserCouponsMapper : Function<BaseListResponse<Coupon>, List<Coupon>?> {
   override fun apply(it: BaseListResponse<Coupon>): List<Coupon>? = it.msg!!.data
}

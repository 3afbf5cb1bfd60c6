/*
 * Filter that passes an order response whenever msg is non-null, without checking the success
 * flag.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.Order

import io.reactivex.functions.Predicate

internal object SubmitOrderResponsePredicate : Predicate<BaseResponse<Order>> {

    override fun test(it: BaseResponse<Order>): Boolean = it.msg != null
}

/*
 * Map step that unwraps the Order from a response's msg, and a null msg throws
 * NullPointerException.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.Order

import io.reactivex.functions.Function

internal object CheckOrderPaySuccessOrderMapper : Function<BaseResponse<Order>, Order> {

    override fun apply(it: BaseResponse<Order>): Order = it.msg!!
}

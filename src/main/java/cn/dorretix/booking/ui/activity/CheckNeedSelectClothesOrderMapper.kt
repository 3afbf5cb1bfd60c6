/*
 * RxJava map step that returns the Order held in a BaseResponse's msg and throws
 * NullPointerException when msg is null.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.Order

import io.reactivex.functions.Function

internal object CheckNeedSelectClothesOrderMapper : Function<BaseResponse<Order>, Order> {

    override fun apply(it: BaseResponse<Order>): Order = it.msg!!
}

/*
 * RxJava map step that pulls the RetailProduct out of a BaseResponse's msg field.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.RetailProduct

import io.reactivex.functions.Function

internal object BirthdayProductMapper : Function<BaseResponse<RetailProduct>, RetailProduct> {

    /**
     * The !! makes a null msg throw NullPointerException.
     */
    override fun apply(it: BaseResponse<RetailProduct>): RetailProduct = it.msg!!
}

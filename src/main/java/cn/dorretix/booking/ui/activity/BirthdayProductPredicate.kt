/*
 * RxJava filter that passes a RetailProduct response only when it succeeded and carries a non-null
 * msg.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.booking.model.RetailProduct

import io.reactivex.functions.Predicate

internal object BirthdayProductPredicate : Predicate<BaseResponse<RetailProduct>> {

    override fun test(it: BaseResponse<RetailProduct>): Boolean = it.success && it.msg != null
}

/*
 * RxJava filter that passes a String response only when its success flag is true, without checking
 * msg.
 */
package cn.dorretix.booking.ui.activity

import cn.dorretix.base.http.response.BaseResponse

import io.reactivex.functions.Predicate

internal object PayByZeroPredicate : Predicate<BaseResponse<String>> {

    override fun test(it: BaseResponse<String>): Boolean = it.success
}

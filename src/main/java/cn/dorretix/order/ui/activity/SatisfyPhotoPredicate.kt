/*
 * Passes a response only when its msg is exactly true; false or null fails.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import io.reactivex.functions.Predicate

internal object SatisfyPhotoPredicate : Predicate<BaseResponse<Boolean>> {
    override fun test(response: BaseResponse<Boolean>) = response.msg == true
}

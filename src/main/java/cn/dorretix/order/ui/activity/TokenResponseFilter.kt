/*
 * Passes a token response only when it reports success and carries a token, so TokenExtractor can
 * unwrap msg.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.order.model.UpYunToken
import io.reactivex.functions.Predicate

internal object TokenResponseFilter : Predicate<BaseResponse<UpYunToken>> {
    override fun test(response: BaseResponse<UpYunToken>) = response.success && response.msg != null
}

/*
 * Unwraps the token from its response; TokenResponseFilter runs first and drops a null msg, which
 * would otherwise throw here.
 */
package cn.dorretix.order.ui.activity

import cn.dorretix.base.http.response.BaseResponse
import cn.dorretix.order.model.UpYunToken
import io.reactivex.functions.Function

internal object TokenExtractor : Function<BaseResponse<UpYunToken>, UpYunToken> {
    override fun apply(response: BaseResponse<UpYunToken>) = response.msg!!
}

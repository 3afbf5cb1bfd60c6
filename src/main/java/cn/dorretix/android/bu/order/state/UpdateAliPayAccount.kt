/*
 * Passes an AliPayAccountBody unchanged to the shared OrderService.API client.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.AliPayAccountBody
import retrofit2.Response

/**
 * Returns the raw Retrofit response, so callers must check HTTP success and the Msg payload.
 */
internal suspend fun updateAliPayAccount(body: AliPayAccountBody): Response<Msg<Boolean>>{
    return OrderService.API.updateAliPayAccount(body)
}

/*
 * Fetches the keyword configuration from the order API; the caller handles success and empty
 * checks.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.ConfigKeyword
import retrofit2.Response

suspend fun getConfigKeyword(): Response<Msg<ConfigKeyword>> {
    return OrderService.API.getConfigKeyword()
}

/*
 * Sends an order number, wrapped in OrderNOBody, through the shared OrderService.API client.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.OrderNOBody
import retrofit2.Response

/**
 * Returns the raw Retrofit response, so callers must check HTTP success and the Msg payload.
 */
internal suspend fun setSkuCompleteService(orderNO: String): Response<Msg<Boolean>>{
    return OrderService.API.setSkuCompleteService(OrderNOBody(orderNO))
}

/*
 * Posts the body to create a shared order; callers must inspect the returned Response and its
 * Boolean result.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.ShareOrderBody
import retrofit2.Response

/**
 * 创建分享的订单
 */
suspend fun createShareOrder(body: ShareOrderBody): Response<Msg<Boolean>> {
    return OrderService.API.createShareOrder(body)
}

/*
 * Fetches the SKU ids for an order number, returning the raw Retrofit response unchecked.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import retrofit2.Response

/**
 * 查询订单的 SKU 服务
 */
suspend fun checkSkuService(orderNO: String): Response<Msg<List<Long>>> {
    return OrderService.API.checkSkuService(orderNO)
}

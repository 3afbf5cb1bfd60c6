/*
 * Redeems an order's birthday gift through the order API.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.OrderIdBody
import cn.dorretix.android.bu.order.model.RetailPickUp
import retrofit2.Response

/**
 * 兑换生日赠品
 */
suspend fun exchangeBirthdayGift(body: OrderIdBody): Response<Msg<RetailPickUp>> {
    // Returned as is; the caller must test success before reading the pick-up data.
    return OrderService.API.exchangeBirthdayGift(body)
}

/*
 * Suspends on the order API's order-detail request and returns the response unchanged.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.bu.order.api.OrderService

suspend fun getOrderDetail(orderNo: String) = OrderService.API.getOrderDetail(orderNo)

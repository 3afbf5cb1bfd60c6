/*
 * Returns the response of the same order-detail call that getOrderDetail makes.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.bu.order.api.OrderService

suspend fun getRefundOrderDetail(orderNo: String) = OrderService.API.getOrderDetail(orderNo)

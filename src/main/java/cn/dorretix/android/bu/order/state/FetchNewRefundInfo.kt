/*
 * Suspends on the order API's refund-info request and returns the response unchanged.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.bu.order.api.OrderService

suspend fun getNewRefundInfo(orderNo: String) = OrderService.API.getRefundInfo(orderNo)

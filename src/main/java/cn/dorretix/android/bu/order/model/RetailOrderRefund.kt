/*
 * Forwards a prepared RetailOrderRefundBody to the order API and returns its response unchanged.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.RetailOrderRefundBody

internal suspend fun retailOrderRefund(body: RetailOrderRefundBody) = OrderService.API.retailOrderRefund(body)

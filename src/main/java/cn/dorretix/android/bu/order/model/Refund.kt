/*
 * Passes a prepared RefundBody straight to the order API's refund call.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.RefundBody

internal suspend fun refund(body: RefundBody) = OrderService.API.refund(body)

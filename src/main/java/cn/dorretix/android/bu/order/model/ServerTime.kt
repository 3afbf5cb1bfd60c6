/*
 * Returns the order API's server-time response with no processing.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService

internal suspend fun getServerTime() = OrderService.API.getServerTime()

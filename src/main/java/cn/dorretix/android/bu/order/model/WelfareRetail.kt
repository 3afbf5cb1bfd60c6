/*
 * Returns the order API's welfare-retail response with no processing.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService

internal suspend fun getWelfareRetail() = OrderService.API.getWelfareRetail()

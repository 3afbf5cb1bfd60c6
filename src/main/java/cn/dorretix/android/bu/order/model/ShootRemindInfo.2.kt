package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService

/**
 * Passes the order number straight through; the caller checks the response.
 */
internal suspend fun getShootRemindInfo(orderNo: String) = OrderService.API.getShootRemindInfo(orderNo)

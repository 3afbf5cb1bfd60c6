/*
 * Two image lists for shooting reminders: a store map guide and tips.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.bu.order.api.OrderService
import java.io.Serializable

data class ShootRemindInfo(
        val storeMapGuide: List<ImageInfo> = emptyList(),
        val tips: List<ImageInfo> = emptyList()) : Serializable

/**
 * A module-internal suspend wrapper that passes the order number straight to the order API.
 */
internal suspend fun getShootRemindInfo(orderNo: String) = OrderService.API.getShootRemindInfo(orderNo)

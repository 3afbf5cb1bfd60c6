/*
 * Asks the order API for shoot-user form info for the given product and store ids, always sending
 * the one-item key list order_shoot_user_info, and returns the response.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.api.body.OrderShootUserFromBody
import kotlin.collections.listOf

suspend fun getOrderShootUserFormInfo(productIds: List<Long>, storeIds: List<Long>) =
    OrderService.API.getOrderShootUserFormInfo(
        OrderShootUserFromBody(
            listOf("order_shoot_user_info"),
            productIds,
            storeIds
        )
    )

/*
 * Passes each Order posted as an order update event to the list adapter's update method.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order

import kotlinx.coroutines.flow.collectLatest

internal suspend inline fun OrderListScene.observeOrderUpdate() {
    BUS.match<Order>("event_order_update").collectLatest { orderListAdapter.update(it) }
}

/*
 * Hands each order sent on event_order_delete, such as by deleteOrderLauncher, to
 * orderRemoveHandler.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderListScene.onOrderDeleteEvent() {
  BUS.match<Order>("event_order_delete").collectLatest { orderRemoveHandler(it) }
}

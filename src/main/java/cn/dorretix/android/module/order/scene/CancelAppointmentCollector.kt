/*
 * Listens on the event bus for appointment-cancel events and pushes the changed order into this
 * scene's list adapter.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest

internal suspend fun OrderListScene.collectCancelAppointment() {
    // Unlike the birth-gift collector, a complete list ignores this event; only total, wait and
    // process update the row.
    BUS.match<Order>("event_order_cancel_appointment").collectLatest { order ->
        when (orderStatus) {
            "total" -> {
                orderListAdapter.update(order)
            }
            "wait" -> {
                orderListAdapter.update(order)
            }
            "process" -> {
                orderListAdapter.update(order)
            }
        }
    }
}

/*
 * Pushes orders changed on the appointment bus event into the list adapter.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import kotlinx.coroutines.flow.collectLatest

suspend fun OrderListScene.onAppointmentChangeEvent() {
  // collectLatest cancels an unfinished update when a newer event arrives; only the total and wait
  // statuses react.
  BUS.match<Order>("event_order_change_appointment").collectLatest {
    if (orderStatus == "total") {
      orderListAdapter.update(it)
    } else if (orderStatus == "wait") {
      orderListAdapter.update(it)
    }
  }
}

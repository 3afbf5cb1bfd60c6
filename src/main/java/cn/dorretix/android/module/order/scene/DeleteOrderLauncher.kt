/*
 * Runs order deletion in the given scope so the caller does not suspend. A failed request toasts
 * the server message or a fixed fallback. An empty body is only logged, and a false result toasts
 * the failure string.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderListStore
import cn.dorretix.android.module.order.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun OrderListScene.deleteOrderLauncher(scope: CoroutineScope, order: Order) {
  scope.launch {
    val deleteOrderResp = OrderListStore.deleteOrder(order)
    if (!deleteOrderResp.success()) {
      Toaster.toast(deleteOrderResp.error().message ?: "小海马迷路了～")
    } else if (deleteOrderResp.notEmpty()) {
      val success = deleteOrderResp.data()!!
      if (success) {
        // The event is sent before the toast; onOrderDeleteEvent listens on this key and passes
        // the order to orderRemoveHandler.
        BUS.send(Event("event_order_delete", order))
        Toaster.toast(R.string.order_delete_success)
      } else {
        Toaster.toast(R.string.order_delete_fail)
      }
    } else {
      Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
    }
  }
}

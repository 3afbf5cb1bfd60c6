/*
 * Picks the refund path for an order by comparing its reserve date with today's server date. A
 * failed time request shows the server message or a fixed fallback in a toast. An empty response
 * is only logged, and an order with no reserve time returns with no action.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import java.time.LocalDateTime
import java.time.ZoneOffset

suspend fun OrderListScene.checkRefundType(order: Order) {
  val serverTimeResp = OrderDetailStore.getServerTime()
  if (!serverTimeResp.success()) {
    Toaster.toast(serverTimeResp.error().message ?: "小海马迷路了～")
  } else if (serverTimeResp.notEmpty()) {
    // 服务器时间(秒)
    val serverTime = serverTimeResp.data()!!
    val orderReserveTime = order.reserveTime ?: return@checkRefundType
    // The offset is fixed at UTC+8, so "today" is the UTC+8 date and not the device's zone; only
    // the date parts are compared.
    val serverLDT = LocalDateTime.ofEpochSecond(serverTime, 0, ZoneOffset.ofHours(8))
    if (orderReserveTime.toLocalDate() == serverLDT.toLocalDate()) {
      showTodayRefundTipDialog(order)
    } else {
      originRefundProcess(order)
    }
  } else {
    Logger.d("resp of ${Long::class.javaObjectType} is empty!")
  }
}

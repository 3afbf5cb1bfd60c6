/*
 * Handles the outcome of a cancel-appointment request for one order. On failure it shows an error
 * toast. On success it waits, fetches the order's details again and sends the refreshed order on
 * the event bus.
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
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import kotlinx.coroutines.delay

internal class CancelAppointmentDataCallback(
    private val order: Order
) {
    suspend operator fun invoke(succeeded: Boolean) {
        // A false flag ends the call here with only a toast, so no detail fetch and no bus event
        // happen.
        if (!succeeded) {
            Toaster.toast(R.string.order_cancel_fail)
            return
        }

        // 稍候一秒再重新获取订单详情
        delay(1000L)

        val resp = OrderDetailStore.getOrderDetail(order.orderNo)
        if (!resp.success()) {
            // A fixed fallback text is used when the error has no message.
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            // The notEmpty() check above is what makes this non-null assertion hold.
            val dataOrder = resp.data()!!
            BUS.send(Event("event_order_cancel_appointment", dataOrder))
            Toaster.toast(R.string.order_cancel_success)
        } else {
            Logger.d("resp of ${Order::class.java} is empty!")
        }
    }
}

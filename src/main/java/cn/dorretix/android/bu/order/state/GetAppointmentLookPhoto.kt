/*
 * Loads look-photo info for an order number into the order-detail store; failures toast the server
 * error, and empty responses are only logged.
 */
package cn.dorretix.android.bu.order.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.model.LookPhotoInfo

/**
 * 获取看样图信息
 */
suspend fun Action<OrderDetailState>.getAppointmentLookPhoto(
    orderNum: String
) {
    val resp = OrderService.API.getAppointmentLookPhoto(orderNum)
    if (!resp.success()) {
        // A fixed fallback text is shown when the error carries no message.
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
        return
    }
    if (!resp.notEmpty()) {
        Logger.d("resp of ${LookPhotoInfo::class.java} is empty!")
        return
    }
    // The non-null assertion relies on the notEmpty check above.
    val info = resp.data()!!
    with(OrderDetailStore) { store.mutation.replaceAppointmentLookPhoto(info) }
}

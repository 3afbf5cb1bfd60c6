/*
 * Loads retail refund reasons from the order API. When the call succeeds with a non-empty result,
 * it replaces the reason list in the order detail store. A failure shows a toast, and an empty
 * result is only logged.
 */
package cn.dorretix.android.bu.order.model

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.api.OrderService
import cn.dorretix.android.bu.order.state.OrderDetailState
import cn.dorretix.android.bu.order.state.OrderDetailStore

internal suspend fun Action<OrderDetailState>.getRetailRefundReason() {
    val resp = OrderService.API.getRefundRetailReason()
    if (!resp.success()) {
        // Shows a fixed fallback message when the error carries no message of its own.
        Toaster.toast(resp.error().message ?: "小海马迷路了～")
    } else if (resp.notEmpty()) {
        with(OrderDetailStore) { store.mutation.replaceReasonList(resp.data()!!) }
    } else {
        Logger.d("resp of ${List::class.java} is empty!")
    }
}

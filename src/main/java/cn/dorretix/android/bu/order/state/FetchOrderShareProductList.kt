/*
 * Fetches an order's share product list and routes the response. A failed call shows a toast. A
 * non-empty success replaces the share order in the order detail store. An empty success is only
 * logged.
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
import cn.dorretix.android.bu.order.model.ShareOrder
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.replaceShareOrder

suspend fun Action<OrderDetailState>.getOrderShareProductList(orderNum: String) {
    val resp = OrderService.API.getOrderShareProductList(orderNum)
    // The fixed fallback text is shown when the error carries no message.
    if (!resp.success()) Toaster.toast(resp.error().message ?: "小海马迷路了～")
    else if (resp.notEmpty()) {
        store.mutation.replaceShareOrder(resp.data()!!)
    } else {
        Logger.d("resp of ${ShareOrder::class.java} is empty!")
    }
}

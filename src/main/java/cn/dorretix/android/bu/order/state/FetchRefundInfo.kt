/*
 * Fetches an order's refund info and routes the response through three branches. A failed call
 * shows a toast, a non-empty success replaces the refund info in the order detail store, and an
 * empty success is only logged.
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
import cn.dorretix.android.bu.order.model.RefundInfo
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.replaceRefundInfo

suspend fun Action<OrderDetailState>.getRefundInfo(orderNo: String) {
    val resp = OrderService.API.getRefundInfo(orderNo)
    if (!resp.success()) Toaster.toast(resp.error().message ?: "小海马迷路了～")
    else if(resp.notEmpty()) {
        // Only this branch mutates the store, so a failed or empty response leaves the previous
        // refund info in place.
        store.mutation.replaceRefundInfo(resp.data()!!)
    } else {
        Logger.d("resp of ${RefundInfo::class.java} is empty!")
    }
}

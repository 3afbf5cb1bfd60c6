/*
 * Fetches the refund reasons for an order. A failure shows a toast, a non-empty result replaces
 * the reason list in the order detail store, and an empty one only logs.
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
import cn.dorretix.android.bu.order.state.OrderDetailStore.Companion.replaceReasonList

suspend fun Action<OrderDetailState>.getRefundReason(orderNo: String) {
    val resp = OrderService.API.getRefundReason(orderNo)
    if (!resp.success()) Toaster.toast(resp.error().message ?: "小海马迷路了～")
    else if(resp.notEmpty()){
        store.mutation.replaceReasonList(resp.data()!!)
    }else{
        // The log names only the raw List class, because the element type is erased at runtime.
        Logger.d("resp of ${List::class.java} is empty!")
    }
}

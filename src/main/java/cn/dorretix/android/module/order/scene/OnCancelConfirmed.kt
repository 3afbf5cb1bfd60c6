/*
 * Handles the Boolean returned by a cancel request. False shows a failure toast. True waits one
 * second and starts unjoined refreshes in the given scope. It then fetches the order detail,
 * broadcasts it as event_order_cancel and shows a success toast.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 取消订单调用成功之后的处理
 */
internal class OnCancelConfirmed(
    private val scope: CoroutineScope,
    private val order: Order
) {

    suspend operator fun invoke(data: Boolean) {
        if (!data) {
            Toaster.toast(R.string.order_cancel_fail)
            return
        }
        // 等待一秒后再刷新券和订单数据
        delay(1000)
        // Neither launch is joined, so the detail fetch below starts without waiting for them.
        scope.launch {
            refreshUserInfo()
        }
        scope.launch {
            LoadUsableCoupons().invoke()
        }

        // 重新获取订单详情 并通过事件总线广播取消后的订单
        val orderDetailResp = OrderDetailStore.getOrderDetail(order.orderNo)
        // There are three cases: a failed response toasts its error message or the fallback text,
        // success with data broadcasts it, and success without data only logs.
        when {
            !orderDetailResp.success() -> {
                // 订单详情获取失败 进行提示
                Toaster.toast(orderDetailResp.error().message ?: "小海马迷路了～")
            }
            orderDetailResp.notEmpty() -> {
                // This relies on notEmpty() above to make data() non-null here.
                val data = orderDetailResp.data()!!
                BUS.send(Event("event_order_cancel", data))
                Toaster.toast(R.string.order_cancel_success)
            }
            else -> {
                Logger.d("resp of ${Order::class.java} is empty!")
            }
        }
    }
}

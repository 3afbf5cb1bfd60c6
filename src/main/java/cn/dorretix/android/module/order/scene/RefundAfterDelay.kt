/*
 * After a one-second pause, fetches the refund order detail and broadcasts it on the event bus,
 * then shows a toast and either returns to the root or opens the replenish scene.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.arch.utils.bus.Event
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.state.OrderDetailStore
import cn.dorretix.android.module.order.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/*
 * 1000ms 后查询退款结果并广播，未能立即退款时引导用户补充退款
 * @see [jumpReplenishAliPayScene]
 * */
internal class RefundAfterDelay(
    private val scene: RefundDetailScene,
    private val immediately: Boolean,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.orderStore.action
        delay(1000)
        val response = OrderDetailStore.getRefundOrderDetail(scene.orderNO)
        // If the response has no body, order is null and the event is still sent, carrying null.
        val order = response.body()?.msg
        BUS.send(Event("event_order_refund", order))

        // Branch order matters: a DouYin order takes the success path even when immediately is
        // false, while a non-DouYin order with immediately false shows the failure toast and jumps
        // on.
        when {
            scene.isDouYinOrder -> {
                Toaster.toast(R.string.order_refund_alipay_success)
                scene.popToRoot()
            }

            immediately -> {
                Toaster.toast(R.string.order_refund_alipay_success_immediately)
                scene.popToRoot()
            }

            else -> {
                Toaster.toast(R.string.order_refund_toast_failed)

                scene.jumpReplenishAliPayScene()
            }
        }
    }
}

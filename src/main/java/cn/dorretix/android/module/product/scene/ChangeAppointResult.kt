/*
 * Reloads the order's detail after an appointment change. A successful, non-empty response shows a
 * success message, broadcasts the order under the change-appointment event and pops the scene. An
 * empty response is only logged, and a failure is toasted with the error's message or a fixed
 * fallback.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore

internal class ChangeAppointResult(
    private val scene: SelectShopTimeScene,
    private val order: Order
) {
    suspend operator fun invoke() {
        run {
            val resp = OrderDetailStore.getOrderDetail(order.orderNo)
            if (resp.success()) {
                if (resp.notEmpty()) {
                    val result = resp.data()!!
                    scene.modal.success("修改成功")
                    BUS.send("event_order_change_appointment", result)
                    scene.pop()
                } else {
                    Logger.d("resp of ${Order::class.java} is empty!")
                }
            } else {
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            }
        }
    }
}

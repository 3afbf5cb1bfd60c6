/*
 * Reloads the order's detail after a photo-viewing appointment. A successful, non-empty response
 * is broadcast as an order update, then a success message shows, the success page is routed to
 * with the order number, and this scene leaves the navigator. An empty response is only logged; a
 * failed one is toasted.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.route
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.order.model.AppointmentStoreInfo
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderDetailStore
import kotlinx.coroutines.delay

internal class AppointLookPhotoResult(
    private val scene: SelectShopTimeScene,
    private val order: Order
) {
    /**
     * The info argument is not read; only the order number given to the constructor drives the
     * lookup.
     */
    suspend operator fun invoke(info: AppointmentStoreInfo) {
        run {
            val resp = OrderDetailStore.getOrderDetail(order.orderNo)
            if (resp.success()) {
                if (resp.notEmpty()) {
                    val result = resp.data()!!
                    BUS.send("event_order_update", result)
                    scene.modal.success("预约成功")
                    // The pauses of 200 ms and 100 ms space out the success message, the route and
                    // the removal of this scene.
                    delay(200)
                    scene.route("mainto://app/appointment_look_photo_success?orderNo=${order.orderNo}")
                    delay(100)
                    scene.navigator.remove(scene)
                } else {
                    Logger.d("resp of ${Order::class.java} is empty!")
                }
            } else {
                // Uses a fixed fallback text when the error carries no message.
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            }
        }
    }
}

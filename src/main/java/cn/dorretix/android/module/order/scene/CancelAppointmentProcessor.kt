/*
 * Sends a cancel-appointment request for an order through a RespProcessor whose hooks are wired by
 * hand. The hooks then fire in order: start, network call, error or data, then end. Successful
 * data goes to CancelAppointmentDataCallback.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderListStore

internal class CancelAppointmentProcessor(
    private val scene: OrderListScene,
    private val order: Order
) {

    suspend operator fun invoke() {
        val processor = RespProcessor<Boolean>()
        processor.onStart { ShowLoadingModal(scene)() }
        processor.onEnd { DismissLoadingModal(scene)() }
        processor.onError { processor.defaultOnError(it) }
        processor.onData { CancelAppointmentDataCallback(order)(it) }

        processor.onStart?.invoke()

        val resp = OrderListStore.cancelAppointmentLookPhoto(order.orderNo)

        processor.apiError = processor.parseError(resp)
        if (!resp.success()) {
            processor.onError?.invoke(processor.apiError)
        } else {
            processor.onResp?.invoke(resp)
            // A null data body skips onData, so the callback is never called for that response.
            resp.data()?.let {
                processor.onData?.invoke(it)
            }
        }

        // This runs after both the error branch and the success branch, so the end hook always
        // pairs with the start hook.
        processor.onEnd?.invoke()
    }
}

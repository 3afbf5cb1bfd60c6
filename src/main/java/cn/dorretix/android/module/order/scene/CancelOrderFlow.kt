/*
 * Runs one order cancellation by registering callbacks on a RespProcessor and then invoking them
 * by hand around OrderListStore.cancelOrder. Loading shows first, and a failed response shows a
 * toast. A successful one passes its Boolean to OnCancelConfirmed. The modal is dismissed last on
 * both paths.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.base.http.RespProcessor
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.order.model.Order
import cn.dorretix.android.bu.order.state.OrderListStore
import kotlinx.coroutines.CoroutineScope

internal class CancelOrderFlow(
    private val scene: OrderListScene,
    private val order: Order
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val processor = RespProcessor<Boolean>()
        processor.onStart { ShowLoadingAction(scene)() }
        processor.onEnd { DismissModalAction(scene)() }
        processor.onError { ToastCancelFailure()(it) }
        processor.onData { OnCancelConfirmed(scope, order)(it) }
        processor.onStart?.invoke()
        val response = OrderListStore.cancelOrder(order)
        processor.apiError = processor.parseError(response)
        if (!response.success()) {
            processor.onError?.invoke(processor.apiError)
        } else {
            processor.onResp?.invoke(response)
            // A successful response with null data skips OnCancelConfirmed, but onEnd still runs.
            response.data()?.also {
                processor.onData?.invoke(it)
            }
        }
        // This runs only after onData returns, so the modal stays up through OnCancelConfirmed's
        // delay and detail fetch.
        processor.onEnd?.invoke()
    }
}

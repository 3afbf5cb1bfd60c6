/*
 * Asks the order store to fetch refund info for the scene's order number, with OrderDetailStore as
 * the receiver in scope for the call.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.bu.order.state.OrderDetailStore
import kotlinx.coroutines.CoroutineScope

internal class LoadRefundInfo(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        with(OrderDetailStore) {
            scene.orderStore.action.getRefundInfo(scene.orderNO)
        }
    }
}

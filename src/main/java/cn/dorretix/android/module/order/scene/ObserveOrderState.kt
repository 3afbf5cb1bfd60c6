/*
 * Collects the order store's state flow into a RefundOrderStateCollector; collectLatest cancels an
 * unfinished update when a newer state arrives.
 */
package cn.dorretix.android.module.order.scene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/*
 * 监听订单状态，更新 UI
 * */
internal class ObserveOrderState(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.orderStore.flow.collectLatest(RefundOrderStateCollector(scene)::invoke)
    }
}

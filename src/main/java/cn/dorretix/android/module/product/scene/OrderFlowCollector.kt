/*
 * Feeds every order store state to one CouponGiftCardTipUpdater for the scene.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class OrderFlowCollector(private val scene: SubmitOrderScene) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // collectLatest cancels a running update once a newer state is emitted.
        scene.orderStore.flow.collectLatest(CouponGiftCardTipUpdater(scene)::invoke)
    }
}

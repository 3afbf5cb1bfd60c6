/*
 * Fetches the current server time through the scene and refreshes its tip.
 */
package cn.dorretix.android.module.order.scene

import kotlinx.coroutines.CoroutineScope

internal class RefreshServerTime(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        scene.getCurrentServerTimeAndRefreshTip()
    }
}

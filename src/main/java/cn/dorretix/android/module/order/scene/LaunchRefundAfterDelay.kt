/*
 * Starts the delayed refund check in the scene's async scope and returns without waiting for it to
 * finish.
 */
package cn.dorretix.android.module.order.scene

import kotlinx.coroutines.launch

internal class LaunchRefundAfterDelay(
    private val scene: RefundDetailScene,
) {
    suspend operator fun invoke(immediately: Boolean) {
        scene.asyncScope.launch {
            RefundAfterDelay(scene, immediately).invoke(this)
        }
    }
}

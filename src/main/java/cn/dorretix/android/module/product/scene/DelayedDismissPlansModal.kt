/*
 * Hides the scene's loading modal after a 200 ms suspending delay; if the coroutine is cancelled
 * during the delay, the modal is not dismissed.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.delay

/**
 * 获取方案结束后延迟关闭加载动画
 */
internal class DelayedDismissPlansModal(
    private val scene: PackageDetailScene,
) {
    suspend fun invoke() {
        delay(200)
        scene.modal.dismiss()
    }
}

/*
 * Shows the scene's shared loading modal, which DelayedDismissPlansModal hides after a delay.
 */
package cn.dorretix.android.module.product.scene

/**
 * 获取方案时显示加载动画
 */
internal class ShowPlansLoading(
    private val scene: PackageDetailScene,
) {
    suspend fun invoke() {
        scene.modal.loading()
    }
}

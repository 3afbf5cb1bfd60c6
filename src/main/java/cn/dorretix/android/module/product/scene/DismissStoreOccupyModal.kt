/*
 * Hides the scene's shared loading modal, undoing ShowStoreOccupyLoading's loading call.
 */
package cn.dorretix.android.module.product.scene

/**
 * 检查门店占用结束后关闭加载动画
 */
internal class DismissStoreOccupyModal(private val scene: PackageDetailScene) {
    suspend fun invoke() {
        scene.modal.dismiss()
    }
}

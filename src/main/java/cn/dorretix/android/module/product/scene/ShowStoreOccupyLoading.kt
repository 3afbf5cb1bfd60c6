/*
 * Shows the scene's shared loading modal, which DismissStoreOccupyModal hides.
 */
package cn.dorretix.android.module.product.scene

/**
 * 检查门店占用时显示加载动画
 */
internal class ShowStoreOccupyLoading(private val scene: PackageDetailScene) {
    suspend fun invoke() {
        scene.modal.loading()
    }
}

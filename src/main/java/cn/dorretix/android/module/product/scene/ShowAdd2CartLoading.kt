/*
 * Shows the scene's shared loading modal, which DismissAdd2CartModal hides.
 */
package cn.dorretix.android.module.product.scene

/**
 * 加入购物车时显示加载动画
 */
internal class ShowAdd2CartLoading(
    private val scene: PackageDetailScene,
) {
    suspend fun invoke() {
        scene.modal.loading()
    }
}

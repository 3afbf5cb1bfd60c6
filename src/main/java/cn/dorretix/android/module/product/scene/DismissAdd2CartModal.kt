/*
 * Hides the scene's shared loading modal, undoing ShowAdd2CartLoading's loading call.
 */
package cn.dorretix.android.module.product.scene

/**
 * 加入购物车结束后关闭加载动画
 */
internal class DismissAdd2CartModal(
    private val scene: PackageDetailScene,
) {
    suspend fun invoke() {
        scene.modal.dismiss()
    }
}

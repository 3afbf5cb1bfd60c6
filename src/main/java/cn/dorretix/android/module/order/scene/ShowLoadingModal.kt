/*
 * Sets the scene's modal to loading, either through the extension or by invoking the class.
 */
package cn.dorretix.android.module.order.scene

suspend fun OrderListScene.showLoadingModal() {
  modal.loading()
}

internal class ShowLoadingModal(private val scene: OrderListScene) {

    suspend operator fun invoke() {
        scene.modal.loading()
    }
}

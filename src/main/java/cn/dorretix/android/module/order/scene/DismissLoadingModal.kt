/*
 * Dismisses the modal held by the given OrderListScene.
 */
package cn.dorretix.android.module.order.scene

internal class DismissLoadingModal(private val scene: OrderListScene) {

    suspend operator fun invoke() {
        scene.modal.dismiss()
    }
}

/*
 * A suspending action that dismisses the scene's modal when invoked.
 */
package cn.dorretix.android.module.order.scene

internal class DismissModalAction(private val scene: OrderListScene) {

    suspend operator fun invoke() {
        scene.modal.dismiss()
    }
}

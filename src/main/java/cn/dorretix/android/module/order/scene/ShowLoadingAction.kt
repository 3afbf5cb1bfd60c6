/*
 * A suspending action that puts the scene's modal into its loading state.
 */
package cn.dorretix.android.module.order.scene

internal class ShowLoadingAction(private val scene: OrderListScene) {

    suspend operator fun invoke() {
        scene.modal.loading()
    }
}

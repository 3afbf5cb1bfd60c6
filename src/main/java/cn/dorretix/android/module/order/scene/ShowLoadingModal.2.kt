package cn.dorretix.android.module.order.scene

internal class ShowLoadingModal(private val scene: OrderListScene) {

    /**
     * Shows the scene's modal in its loading state until dismiss is called.
     */
    suspend operator fun invoke() {
        scene.modal.loading()
    }
}

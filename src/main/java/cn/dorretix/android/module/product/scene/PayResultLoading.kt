/*
 * Suspending wrapper that shows the scene modal's loading state.
 */
package cn.dorretix.android.module.product.scene

private class PayResultLoading(private val scene: SubmitOrderScene) {
    suspend operator fun invoke() {
        scene.modal.loading()
    }
}

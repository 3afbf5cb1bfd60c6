/*
 * Suspending wrapper that dismisses the scene's modal.
 */
package cn.dorretix.android.module.product.scene

private class PayResultDismiss(private val scene: SubmitOrderScene) {
    suspend operator fun invoke() {
        scene.modal.dismiss()
    }
}

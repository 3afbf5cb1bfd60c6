/*
 * Suspending action, called like a function, that dismisses the scene's modal.
 */
package cn.dorretix.android.module.product.scene

internal class ChangeAppointDismiss(private val scene: SelectShopTimeScene) {
    suspend operator fun invoke() {
        scene.modal.dismiss()
    }
}

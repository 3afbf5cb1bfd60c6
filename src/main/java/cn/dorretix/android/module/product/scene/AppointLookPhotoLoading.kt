/*
 * Suspending action, called like a function, that switches the scene's modal to loading.
 */
package cn.dorretix.android.module.product.scene

internal class AppointLookPhotoLoading(private val scene: SelectShopTimeScene) {
    suspend operator fun invoke() {
        scene.modal.loading()
    }
}

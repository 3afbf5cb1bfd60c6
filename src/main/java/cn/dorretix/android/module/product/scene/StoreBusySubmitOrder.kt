/*
 * Opens the scene's submit-order screen once the store-busy flow lets it continue.
 */
package cn.dorretix.android.module.product.scene

internal class StoreBusySubmitOrder(private val scene: SelectShopTimeScene) : () -> Unit {
    override fun invoke() {
        scene.openSubmitOrder()
    }
}

/*
 * Wraps the scene's openSubmitOrder as a plain () -> Unit callback.
 */
package cn.dorretix.android.module.product.scene

internal class OpenSubmitOrderAction(private val scene: SelectShopTimeScene) : () -> Unit {
    override fun invoke() {
        scene.openSubmitOrder()
    }
}

/*
 * Opens the scene's submit-order screen once the weekend tip flow lets it continue.
 */
package cn.dorretix.android.module.product.scene

internal class WeekendSubmitOrder(private val scene: SelectShopTimeScene) : () -> Unit {
    override fun invoke() {
        scene.openSubmitOrder()
    }
}

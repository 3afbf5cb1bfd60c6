/*
 * Opens the scene's submit-order screen when invoked after the spring-festival prompt.
 */
package cn.dorretix.android.module.product.scene

internal class SpringFestivalSubmitOrder(private val scene: SelectShopTimeScene) : () -> Unit {
    override fun invoke() {
        scene.openSubmitOrder()
    }
}

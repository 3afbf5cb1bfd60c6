/*
 * Cart button handler that records the click and then opens the scene's shopping cart.
 */
package cn.dorretix.android.module.product.scene

internal class OpenShoppingCartAction(
    private val scene: PackageDetailScene
) : () -> Unit {
    override fun invoke() {
        scene.trackClickShoppingCart()
        scene.openShoppingCart()
    }
}

package cn.dorretix.android.module.product.scene

/**
 * Tracks the shopping-cart tap and then asks the scene to open the cart.
 */
private class ShoppingCartClickAltAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackClickShoppingCart()
        scene.openShoppingCart()
    }
}

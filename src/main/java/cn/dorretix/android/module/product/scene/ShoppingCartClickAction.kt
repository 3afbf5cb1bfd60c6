package cn.dorretix.android.module.product.scene

/**
 * Handles a shopping-cart tap by tracking it first and then opening the cart.
 */
private class ShoppingCartClickAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackClickShoppingCart()
        scene.openShoppingCart()
    }
}

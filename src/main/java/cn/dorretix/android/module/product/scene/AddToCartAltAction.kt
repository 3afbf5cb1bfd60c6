/*
 * Handles an add-to-cart tap. It tracks the click, then starts product selection with the
 * shopping-cart source.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

private class AddToCartAltAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAddToCartClickData()
        // The tag string is passed on as written.
        scene.chooseProduct(
            ProductSelectorSource.SHOPPING_CART,
            "1001.1003.1203_loc4.2"
        )
    }
}

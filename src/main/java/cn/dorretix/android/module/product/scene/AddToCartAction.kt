/*
 * Add-to-cart click handlers written as no-argument function objects. Each one records the click
 * and then opens the selector in shopping-cart mode.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

internal class AddToCartAction(private val scene: PackageDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAddToCartClickData()
        scene.choosePackage(ProductSelectorSource.SHOPPING_CART)
    }
}

private class ProductAddToCartAction(private val scene: ProductDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAddToCartClickData()
        // Unlike the package handler, the product scene also gets a fixed code string along with
        // the source.
        scene.chooseProduct(
            ProductSelectorSource.SHOPPING_CART,
            "1001.1003.1203_loc4.2"
        )
    }
}

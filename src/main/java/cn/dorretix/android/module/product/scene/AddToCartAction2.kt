/*
 * Add-to-cart click handler for a package scene that records the click and then opens package
 * selection in shopping-cart mode.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSelectorSource

private class AddToCartAction2(private val scene: PackageDetailScene) : () -> Unit {
    override fun invoke() {
        scene.trackAddToCartClickData()
        scene.choosePackage(ProductSelectorSource.SHOPPING_CART)
    }
}

/*
 * Selecting a sub-package clears the scene's four package-selection lists, stores the chosen
 * package, tracks it, and then starts choosing its products.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSubPackage

private class SubPackageSelectAction(
    private val scene: ProductDetailScene,
    private val item: ProductSubPackage,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // Clearing runs first, so the handler starts without picks left over from an earlier
        // package.
        scene.selectedPackageProductList.clear()
        scene.selectedPackagePeopleNumList.clear()
        scene.selectedPackageGroupList.clear()
        scene.selectedPackageGongGeList.clear()
        scene.selectedSubPackage = item
        // The position sent is 1-based, so index 0 is reported as 1.
        scene.trackToSelectPackage(item.productPackageId, index + 1)
        scene.handlerChoosePackageProduct(item)
    }
}

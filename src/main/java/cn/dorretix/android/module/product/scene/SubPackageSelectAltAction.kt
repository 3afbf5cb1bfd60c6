/*
 * Switching to another sub-package empties all four selection lists, records the new package as
 * selected, tracks the choice, and hands off to product choosing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.model.ProductSubPackage

private class SubPackageSelectAltAction(
    private val scene: ProductDetailScene,
    private val item: ProductSubPackage,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        scene.selectedPackageProductList.clear()
        scene.selectedPackagePeopleNumList.clear()
        scene.selectedPackageGroupList.clear()
        scene.selectedPackageGongGeList.clear()
        // The package is set before tracking and handling, so both see the new selection.
        scene.selectedSubPackage = item
        // index + 1 turns the 0-based index into a position: index 2 is reported as 3.
        scene.trackToSelectPackage(item.productPackageId, index + 1)
        scene.handlerChoosePackageProduct(item)
    }
}

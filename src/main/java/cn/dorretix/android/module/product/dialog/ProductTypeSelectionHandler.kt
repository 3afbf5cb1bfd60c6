/*
 * Callback that keeps at most one product, the toggled one, in selectedProductList, then
 * dispatches.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.product.model.Product

internal class ProductTypeSelectionHandler(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    (Int, Product?, Boolean) -> Unit {
    override fun invoke(position: Int, data: Product?, selected: Boolean) {
        dialog.selectedProductList.clear()
        if (selected) {
            // Needs non-null data whenever selected is true; a null here throws.
            dialog.selectedProductList.add(data!!)
        }
        dialog.dispatcherProduct()
    }
}

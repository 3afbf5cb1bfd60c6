/*
 * Callback that replaces the dialog's GongGe service selection with the given list, then
 * re-renders the product image.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible

internal class GongGeServiceHandler(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    (List<ProductGongGeVisible>) -> Unit {
    override fun invoke(it: List<ProductGongGeVisible>) {
        dialog.selectedGongGeServiceList.clear()
        // An empty list just leaves the selection cleared.
        if (it.isNotEmpty()) {
            dialog.selectedGongGeServiceList.addAll(it)
        }
        dialog.renderProductImage()
    }
}

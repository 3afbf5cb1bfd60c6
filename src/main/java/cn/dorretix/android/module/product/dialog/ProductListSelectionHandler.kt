/*
 * Callback that copies a product collection into the dialog's selectedProductList and then
 * triggers dispatcherProduct.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.bu.product.model.Product

internal class ProductListSelectionHandler(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    (Collection<Product>) -> Unit {
    override fun invoke(it: Collection<Product>) {
        // Both branches clear the list; an empty collection leaves it empty before the dispatch.
        if (it.isNotEmpty()) {
            dialog.selectedProductList.clear()
            dialog.selectedProductList.addAll(it)
        } else {
            dialog.selectedProductList.clear()
        }
        dialog.dispatcherProduct()
    }
}

/*
 * Callback that overwrites the dialog's selected groups with the given collection and re-renders
 * the product image.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible

internal class GroupServiceHandler(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    (Collection<ProductGroupVisible>) -> Unit {
    override fun invoke(it: Collection<ProductGroupVisible>) {
        dialog.selectedGroupList.clear()
        dialog.selectedGroupList.addAll(it)
        // The adapter receives the dialog's own list, not the incoming collection.
        dialog.productGroupAdapter.replaceDefaultData(dialog.selectedGroupList)
        dialog.renderProductImage()
    }
}

/*
 * Callback that replaces the dialog's selectedPeopleNumList with the given ProductNumConfigVisible
 * list, then calls changeGongGeStatus.
 */
package cn.dorretix.android.module.product.dialog

import cn.dorretix.android.service.chooseproduct.model.ProductNumConfigVisible

internal class PeopleNumHandler(
    private val dialog: ChoosePackageProductSceneDialog.ChoosePackageProductDialog
) :
    (List<ProductNumConfigVisible>) -> Unit {
    override fun invoke(it: List<ProductNumConfigVisible>) {
        dialog.selectedPeopleNumList.clear()
        dialog.selectedPeopleNumList.addAll(it)
        // Runs only after the list is refilled, so the dialog sees the new selection.
        dialog.changeGongGeStatus()
    }
}

/*
 * Replaces the owner's selected group list with the given groups, hands that same list to the
 * group adapter as its default data, then re-renders the product image and recalculates the price.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import cn.dorretix.android.service.chooseproduct.model.ProductGroupVisible

class InitGroupServiceAction(private val owner:ChooseProductDialog):((Collection<ProductGroupVisible>)-> Unit){
    override fun invoke(groups: Collection<ProductGroupVisible>) {
        owner.selectedGroupList.clear()
        owner.selectedGroupList.addAll(groups)

        owner.productGroupAdapter.replaceDefaultData(owner.selectedGroupList)

        owner.renderProductImage()
        owner.calcPrice()
    }
}

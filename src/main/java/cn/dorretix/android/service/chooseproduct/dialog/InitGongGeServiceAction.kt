/*
 * Takes a new list of GongGe services for the owning ChooseProductDialog, replaces the owner's
 * selection with it, then recalculates the price and re-renders the product image, in that order.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import cn.dorretix.android.service.chooseproduct.model.ProductGongGeVisible

class InitGongGeServiceAction(private val owner:ChooseProductDialog):((List<ProductGongGeVisible>)-> Unit){
    override fun invoke(services: List<ProductGongGeVisible>) {
        owner.selectedGongGeServiceList.clear()
        // An empty list leaves the selection cleared.
        if(services.isNotEmpty()) { owner.selectedGongGeServiceList.addAll(services) }
        owner.calcPrice()
        owner.renderProductImage()
    }
}

/*
 * Applies a single-choice product type pick: the owner's selection is cleared and holds only the
 * given product when selected is true, then the retail module is rendered and dispatcherProduct
 * runs.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog

class InitProductTypeSelectAction(private val owner:ChooseProductDialog):((Int,Product?,Boolean)-> Unit){
    override fun invoke(position: Int, product: Product?, selected: Boolean) {
        owner.selectedProductList.clear()
        if (selected){
            // Precondition: product must be non-null whenever selected is true, or the !! throws.
            owner.selectedProductList.add(product!!)
        }

        owner.renderRetailModule()
        owner.dispatcherProduct()
    }
}

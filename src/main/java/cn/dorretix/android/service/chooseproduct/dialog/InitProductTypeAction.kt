/*
 * Replaces the owner's selected products with the given collection and then hands control to the
 * owner's dispatcherProduct.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog

class InitProductTypeAction(private val owner: ChooseProductDialog):((Collection<Product>)->Unit){
    override fun invoke(products: Collection<Product>) {
        // Both branches clear the list, so an empty collection leaves it empty, and
        // dispatcherProduct still runs afterwards.
        if (products.isNotEmpty()) {
            owner.selectedProductList.clear()
            owner.selectedProductList.addAll(products)
        } else {
            owner.selectedProductList.clear()
        }

        owner.dispatcherProduct()
    }

}

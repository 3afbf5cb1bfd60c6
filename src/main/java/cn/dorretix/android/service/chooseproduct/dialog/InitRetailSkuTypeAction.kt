/*
 * Applies a retail SKU type choice only while the owner has a selected product: the owner records
 * the products through selectedRetailProduct, then re-renders the image and recalculates the
 * price.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.bu.product.model.Product
import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog

class InitRetailSkuTypeAction(private val owner:ChooseProductDialog):(Collection<Product>)->Unit{
    override fun invoke(products: Collection<Product>) {
        if (owner.selectedProductList.isNotEmpty()) {
            owner.selectedRetailProduct(products)
            owner.renderProductImage()
            owner.calcPrice()
        } else {
            owner.selectedRetailProductList.clear()
            owner.selectedSkuList.clear()
            owner.retailSkuLabelAdapter.clearSelected()
        }
    }
}

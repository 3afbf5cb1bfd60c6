/*
 * Forwards the chosen retail SKU list unchanged to the owner's handlerSkuData, with no filtering
 * of its own.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import cn.dorretix.android.service.chooseproduct.dialog.ChooseProductSceneDialog.ChooseProductDialog
import cn.dorretix.android.service.chooseproduct.model.ProductSkuVisible

class InitRetailSkuAction(private val owner:ChooseProductDialog):((List<ProductSkuVisible>)-> Unit){
    override fun invoke(skus: List<ProductSkuVisible>) {
        owner.handlerSkuData(skus)
    }
}

/*
 * Records a product or package click. By the isPackage flag, it reports either subPackageId or
 * productId to the scene dialog's tracker, then stores a click position string on the scene.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.model.CartProdShow

internal class ProductItemClickTracker(
    private val sceneDialog: CartSceneDialog,
    private val cartDialog: CartSceneDialog.CartDialog,
) : (CartProdShow, Boolean, Int) -> Unit {
    override fun invoke(item: CartProdShow, isPackage: Boolean, position: Int) {
        // Tracking positions are 1-based
        if (isPackage) {
            sceneDialog.trackPackageClick(item.subPackageId, position + 1)
        } else {
            sceneDialog.trackProductClick(item.productId, position + 1)
        }
        // The suffix uses the same shifted position, so adapter position 2 gives a suffix of .3.
        cartDialog.scene.curClickSpm = "1001.1011.1011_loc2.${position + 1}"
    }
}

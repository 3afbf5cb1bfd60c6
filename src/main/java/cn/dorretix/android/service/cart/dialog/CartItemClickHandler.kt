/*
 * Handles a cart item click by tracking it as either a package or a product click, then recording
 * the click position on the scene.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.bu.cart.model.CartProdShow

internal class CartItemClickHandler(
    private val dialog: CartSceneDialog,
    private val cartDialog: CartSceneDialog.CartDialog
) : (CartProdShow, Boolean, Int) -> Unit {

    override fun invoke(item: CartProdShow, isPackage: Boolean, index: Int) {
        // Tracked positions are 1-based
        if (isPackage) {
            dialog.trackPackageClick(item.subPackageId, index + 1)
        } else {
            dialog.trackProductClick(item.productId, index + 1)
        }
        // Index 0 gives the suffix ".1", so the stored value matches the position sent to
        // tracking.
        cartDialog.scene.curClickSpm = "1001.1011.1011_loc2." + (index + 1)
    }
}

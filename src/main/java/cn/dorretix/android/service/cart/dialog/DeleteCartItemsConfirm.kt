/*
 * Confirm action for deleting cart items: it closes the dialog, splits the items by isPkgEntity
 * into two lists of shopCartIds, and passes both lists to deleteItems.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

import cn.dorretix.android.bu.cart.model.CartProdShow

internal class DeleteCartItemsConfirm(
    private val cartItems: List<CartProdShow>,
    private val cartDialog: CartSceneDialog.CartDialog,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        // Each item goes into exactly one list. An empty input gives two empty lists.
        val productIds = cartItems.filter { !it.isPkgEntity }.map { it.shopCartId }
        val packageIds = cartItems.filter { it.isPkgEntity }.map { it.shopCartId }
        cartDialog.deleteItems(productIds, packageIds)
    }
}

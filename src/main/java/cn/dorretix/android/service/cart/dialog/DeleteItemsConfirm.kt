/*
 * Confirm action that closes the dialog, then passes the already-split uid and package-retail uid
 * lists unchanged to deleteItems.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

internal class DeleteItemsConfirm(
    private val cartDialog: CartSceneDialog.CartDialog,
    private val uids: List<String>,
    private val pkgRetailUids: List<String>,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        cartDialog.deleteItems(uids, pkgRetailUids)
    }
}

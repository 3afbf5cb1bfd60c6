/*
 * Confirm handler for the delete alert: dismisses the dialog first, then asks the cart dialog to
 * delete the captured ids.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

internal class DeleteCartItemsAlert8Confirm(
    private val cartDialog: CartSceneDialog.CartDialog,
    private val uids: List<String>,
    private val pkgRetailUids: List<String>,
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
        cartDialog.deleteItems(
            uids,
            pkgRetailUids,
        )
    }
}

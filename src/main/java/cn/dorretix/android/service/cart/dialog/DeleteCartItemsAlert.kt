/*
 * Opens a two-button alert for removing cart items. Cancel goes to DismissDialogAction. Confirm
 * goes to a DeleteItemsConfirm that carries the two uid lists and the cart dialog.
 */
package cn.dorretix.android.service.cart.dialog

import cn.dorretix.android.arch.ui.ext.context
import cn.dorretix.android.arch.ui.ext.resString
import cn.dorretix.android.base.ui.dialog.Alert
import cn.dorretix.android.service.cart.R
import cn.dorretix.android.service.cart.databinding.CartDialogCartBinding

/**
 * Function object that asks for confirmation before removing cart items; nothing is deleted until
 * the user confirms.
 */
internal class DeleteCartItemsAlert(
    private val cartBinding: CartDialogCartBinding,
    private val cartDialog: CartSceneDialog.CartDialog,
) : (List<String>, List<String>) -> Unit {
    /**
     * Called as a function with the plain uid list and the package uid list; empty lists are
     * passed through unchanged.
     */
    override fun invoke(
        uids: List<String>,
        pkgRetailUids: List<String>,
    ) {
        // The binding's context serves both the builder and the lookup of the content string;
        // create then show opens the alert at once.
        Alert.Builder(cartBinding.context).apply {
            setTitle(R.string.base_tip)
            setContent(cartBinding.context.resString(R.string.cart_alert_content_delete_cart_item))
            setOnCancelClick(DismissDialogAction)
            // The confirm handler captures both lists as given, so the deletion uses exactly the
            // uids shown when the alert opened.
            setOnConfirmClick(DeleteItemsConfirm(
                cartDialog = cartDialog,
                uids = uids,
                pkgRetailUids = pkgRetailUids,
            ))
        }
            .create()
            .show()
    }
}

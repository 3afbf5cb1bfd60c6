/*
 * Cancel handler: dismisses the dialog and deletes nothing from the cart.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

internal object DeleteCartItemsAlert8Cancel : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}

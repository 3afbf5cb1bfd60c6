/*
 * Stateless dialog action that only dismisses the dialog it receives.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

internal object DismissDialogAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}

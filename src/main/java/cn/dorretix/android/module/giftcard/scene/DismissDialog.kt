/*
 * Stateless function object that dismisses the dialog it is given; RequestBuyError passes it as
 * the alert's confirm handler.
 */
package cn.dorretix.android.module.giftcard.scene

import android.app.Dialog

internal object DismissDialog : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}

/*
 * Closes the given dialog when this object is invoked like a function.
 */
package cn.dorretix.android.module.order.adapter

import android.app.Dialog

private object ActivityDialogDismiss {
    operator fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}

/*
 * A reusable function object that dismisses whatever Dialog it is given.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

internal object DismissDialog : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}

/*
 * Dismisses the given dialog when invoked, as a reusable function object.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

internal object DialogDismisser : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
    }
}

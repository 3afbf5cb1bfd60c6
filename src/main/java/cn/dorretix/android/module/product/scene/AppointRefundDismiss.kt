/*
 * Closes the passed dialog and does nothing else, used as a dialog callback.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

internal object AppointRefundDismiss : (Dialog) -> Unit {
    override fun invoke(e: Dialog) { e.dismiss() }
}

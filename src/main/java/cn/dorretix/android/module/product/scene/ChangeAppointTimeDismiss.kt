/*
 * Dismisses the passed dialog, serving as a callback with no follow-up action.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

internal object ChangeAppointTimeDismiss : (Dialog) -> Unit {
    override fun invoke(it: Dialog) { it.dismiss() }
}

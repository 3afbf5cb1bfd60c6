/*
 * Dismisses the passed dialog, then runs the stored block on every invoke.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

internal class ChangeAppointTimeDismissThen(private val block: () -> Unit) : (Dialog) -> Unit {
    override fun invoke(it: Dialog) { it.dismiss(); block() }
}

/*
 * Dismisses the passed dialog first, then runs the stored block each time.
 */
package cn.dorretix.android.module.product.scene

import android.app.Dialog

internal class AppointRefundDismissThen(private val block: () -> Unit) : (Dialog) -> Unit {
    override fun invoke(e: Dialog) { e.dismiss();block() }
}

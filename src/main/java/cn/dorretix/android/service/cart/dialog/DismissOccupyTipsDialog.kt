/*
 * Reusable callback that simply dismisses whatever Dialog it receives.
 */
package cn.dorretix.android.service.cart.dialog

import android.app.Dialog

internal object DismissOccupyTipsDialog : (Dialog) -> Unit {
    override fun invoke(it: Dialog) {
        it.dismiss()
    }
}

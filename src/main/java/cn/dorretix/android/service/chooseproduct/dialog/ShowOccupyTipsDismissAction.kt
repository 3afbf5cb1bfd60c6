/*
 * Stateless handler that only dismisses whichever dialog it is given.
 */
package cn.dorretix.android.service.chooseproduct.dialog

import android.app.Dialog

object ShowOccupyTipsDismissAction : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}

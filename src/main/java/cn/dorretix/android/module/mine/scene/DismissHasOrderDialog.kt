/*
 * A shared function object that simply dismisses whichever dialog it is given.
 */
package cn.dorretix.android.module.mine.scene

import android.app.Dialog

internal object DismissHasOrderDialog : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }
}

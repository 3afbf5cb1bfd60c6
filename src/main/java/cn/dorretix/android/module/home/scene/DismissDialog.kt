/*
 * Stateless function object that dismisses whatever dialog it is given.
 */
package cn.dorretix.android.module.home.scene

import android.app.Dialog

internal object DismissDialog : (Dialog) -> Unit {

    override fun invoke(dialog: Dialog) {
        dialog.dismiss()
    }

}

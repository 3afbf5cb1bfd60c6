/*
 * Function object that dismisses the given dialog when invoked.
 */
package cn.dorretix.android.module.community.scene

import android.app.Dialog

object DismissTipAlert : (Dialog) -> Unit {
    override fun invoke(tipAlert: Dialog) {
        tipAlert.dismiss()
    }
}

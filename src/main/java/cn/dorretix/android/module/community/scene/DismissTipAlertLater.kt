/*
 * Function object that dismisses the given dialog; its body matches DismissTipAlert.
 */
package cn.dorretix.android.module.community.scene

import android.app.Dialog

object DismissTipAlertLater : (Dialog) -> Unit {
    override fun invoke(tipAlert: Dialog) {
        tipAlert.dismiss()
    }
}

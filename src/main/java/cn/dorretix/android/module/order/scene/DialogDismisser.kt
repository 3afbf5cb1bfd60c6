/*
 * A reusable function object that dismisses whatever dialog it is given.
 */
package cn.dorretix.android.module.order.scene

import android.app.Dialog

internal object DialogDismisser : Function1<Dialog, Unit> {

    override fun invoke(it: Dialog) {
        it.dismiss()
    }
}

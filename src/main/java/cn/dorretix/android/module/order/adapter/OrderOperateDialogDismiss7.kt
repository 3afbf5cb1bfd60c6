/*
 * Closes the given dialog when this object is invoked like a function.
 */
package cn.dorretix.android.module.order.adapter

import android.app.Dialog

private object OrderOperateDialogDismiss7 {
    operator fun invoke(it: Dialog) {
        it.dismiss()
    }
}

/*
 * Closes the dialog first, then places a call to the order's store phone number.
 */
package cn.dorretix.android.module.order.adapter

import android.app.Dialog
import android.content.Context
import cn.dorretix.android.arch.ui.ext.call
import cn.dorretix.android.bu.order.model.Order

private class OrderOperateCallAction(private val context: Context, private val order: Order) {
    operator fun invoke(it: Dialog) {
        it.dismiss()
        // A missing store or phone number is passed on as an empty string.
        context.call(order.storeInfo?.storePhone ?: "")
    }
}

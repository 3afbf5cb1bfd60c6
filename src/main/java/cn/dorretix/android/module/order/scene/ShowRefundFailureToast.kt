/*
 * Shows the fixed refund-failure toast; the error passed in does not change the message.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.order.R

internal class ShowRefundFailureToast {
    suspend operator fun invoke(e: ApiError) {
        Toaster.toast(R.string.order_refund_toast_failed)
    }
}

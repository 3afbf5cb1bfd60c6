/*
 * Shows the fixed cancel-failure toast and ignores the ApiError passed in, so its message is not
 * shown.
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.module.order.R

internal class ToastCancelFailure {

    suspend operator fun invoke(e: ApiError) {
        Toaster.toast(R.string.order_cancel_fail)
    }
}

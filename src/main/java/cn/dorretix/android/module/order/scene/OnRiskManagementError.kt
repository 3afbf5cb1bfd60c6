/*
 * Toasts a risk check error's message; a null message shows as "null".
 */
package cn.dorretix.android.module.order.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster

internal fun onRiskManagementError(error: ApiError) {
    Toaster.toast(error.message.toString())
}

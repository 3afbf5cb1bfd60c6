/*
 * Shows an API error to the user as a toast of its message text.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster

internal fun showSkuServiceError(e: ApiError) {
    Toaster.toast(e.message.toString())
}

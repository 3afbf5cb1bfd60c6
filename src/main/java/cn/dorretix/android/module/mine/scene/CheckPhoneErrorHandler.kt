/*
 * Reports an ApiError to the user by showing its message, converted to a string, as a toast.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster

internal class CheckPhoneErrorHandler {
    suspend operator fun invoke(e: ApiError) {
        Toaster.toast(e.message.toString())
    }
}

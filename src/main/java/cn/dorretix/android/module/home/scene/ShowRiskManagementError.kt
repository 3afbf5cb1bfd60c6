package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster

/**
 * Suspend error handler that toasts the API error's message after converting it with toString.
 */
internal class ShowRiskManagementError : suspend (ApiError) -> Unit {
    override suspend fun invoke(apiError: ApiError) {
        Toaster.toast(apiError.message.toString())
    }
}

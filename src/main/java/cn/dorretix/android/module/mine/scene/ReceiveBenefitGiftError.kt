/*
 * Toasts the ApiError's message text; this step keeps no state and needs no scene.
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster

/** 报错 */
private class ReceiveBenefitGiftError {

    suspend fun execute(e: ApiError) {
        Toaster.toast(e.message.toString())
    }

}

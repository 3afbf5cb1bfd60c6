/*
 * Reports a failed SKU service request by toasting the error's message; a null message is shown as
 * the text "null".
 */
package cn.dorretix.android.module.mine.scene

import cn.dorretix.android.arch.http.ApiError
import cn.dorretix.android.arch.utils.Toaster

class AlbumSceneHandlerSkuServiceError : suspend (ApiError) -> Unit {

    override suspend operator fun invoke(e: ApiError) {
        Toaster.toast(e.message.toString())
    }

}

/*
 * Coroutine body that saves the scene's activity photo URL as an image and reports success,
 * failure or an unusable URL with a toast.
 */
package cn.dorretix.android.module.home.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.utils.ImageUtils
import cn.dorretix.android.module.home.R
import kotlinx.coroutines.CoroutineScope
import java.util.Date

internal class SaveActivityPhoto(private val scene: HomeScene) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An empty or whitespace-only URL never reaches the save call.
        if (scene.activityPhotoUrl.isNotBlank()) {
            val saveResult: Boolean = ImageUtils.saveBitmapWithAutoType(
                scene.activityPhotoUrl,
                "himo_activity_photo_${Date().time}",
            )
            Toaster.toast(if (saveResult) R.string.home_toast_save_success else R.string.home_toast_save_fail)
        } else {
            Toaster.toast(R.string.home_toast_photo_url_invalid)
        }
    }
}

/*
 * Coroutine body that sets the scene's permission handler up with explanation texts and a grant
 * callback, then requests write access to external storage.
 */
package cn.dorretix.android.module.home.scene

import android.Manifest
import cn.dorretix.android.module.home.R
import kotlinx.coroutines.CoroutineScope

internal class RequestStoragePermission(private val scene: HomeScene) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        with(scene.permissionHandler) {
            explain(R.string.base_reason_alert_content_storage_album, R.string.base_to_settings_alert_content_storage_album)
            // On grant, LaunchSaveActivityPhoto moves the actual save onto the IO dispatcher.
            onGranted(LaunchSaveActivityPhoto(scene))
            request(Manifest.permission.WRITE_EXTERNAL_STORAGE, true)
        }
    }
}

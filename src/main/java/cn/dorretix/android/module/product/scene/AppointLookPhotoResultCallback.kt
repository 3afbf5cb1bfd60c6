/*
 * Reacts to a pushed scene's result: when it is a positive Long, it reloads the appoint-look-photo
 * stores for that value on the scene's asyncScope.
 */
package cn.dorretix.android.module.product.scene

import com.bytedance.scene.interfaces.PushResultCallback
import kotlinx.coroutines.launch

class AppointLookPhotoResultCallback(private val scene: SelectShopTimeScene) : PushResultCallback {
    override fun onResult(result: Any?) {
        val pushResult = result ?: return
        // Non-Long results and values of zero or below are ignored, and so is a null result.
        if (pushResult is Long && pushResult > 0) {
            scene.asyncScope.launch { scene.getAppointLookPhotoStores(pushResult, true) }
        }
    }
}

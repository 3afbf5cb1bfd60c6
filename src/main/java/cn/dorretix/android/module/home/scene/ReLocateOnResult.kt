/*
 * Activity result callback that logs the returned code and intent. It retries location whatever
 * the result code is.
 */
package cn.dorretix.android.module.home.scene

import android.content.Intent
import cn.dorretix.android.arch.utils.Logger
import com.bytedance.scene.interfaces.ActivityResultCallback

class ReLocateOnResult(private val scene: HomeScene) : ActivityResultCallback {
    override fun onResult(code: Int, intent: Intent?) {
        Logger.d("跳转权限页面返回 $code - $intent")
        // Locating again re-runs the permission and location flow, so a denial here simply leads
        // to another attempt.
        scene.locate()
    }
}

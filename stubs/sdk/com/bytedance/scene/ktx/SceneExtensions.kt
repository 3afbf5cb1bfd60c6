// Stand-in for the Scene navigation framework: Kotlin helpers on Scene.
package com.bytedance.scene.ktx

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import com.bytedance.scene.Scene
import com.bytedance.scene.SceneInternals
import com.bytedance.scene.navigation.NavigationScene

private var permissionRequestKey = 0

fun Scene.requireNavigationScene(): NavigationScene =
    SceneInternals.findNavigationScene(this) ?: throw IllegalStateException("Scene $this is not in a NavigationScene")

fun Scene.startActivityForResult(intent: Intent, requestCode: Int, resultCallback: (Int, Intent?) -> Unit) {
    requireNavigationScene().startActivityForResult(intent, requestCode) { resultCode, result ->
        resultCallback(resultCode, result)
    }
}

/**
 * Asks through the activity's result registry; the callback gets a grant result per permission,
 * in the order asked.
 */
fun Scene.requestPermissions(permissions: Array<String>, requestCode: Int, resultCallback: (IntArray?) -> Unit) {
    lateinit var launcher: ActivityResultLauncher<Array<String>>
    launcher = (requireActivity() as ComponentActivity).activityResultRegistry.register(
        "scene_permissions_${requestCode}_${permissionRequestKey++}",
        ActivityResultContracts.RequestMultiplePermissions()
    ) { granted ->
        launcher.unregister()
        resultCallback(IntArray(permissions.size) {
            if (granted[permissions[it]] == true) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        })
    }
    launcher.launch(permissions)
}

fun Scene.post(runnable: Runnable) = postDelayed(runnable, 0)

/** Runs on the main thread unless the scene has been destroyed by then. */
fun Scene.postDelayed(runnable: Runnable, delayMillis: Long) {
    Handler(Looper.getMainLooper()).postDelayed({
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) runnable.run()
    }, delayMillis)
}

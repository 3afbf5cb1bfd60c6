/*
 * Callback that starts the storage-permission request as a coroutine on the main dispatcher in the
 * scene's async scope.
 */
package cn.dorretix.android.module.home.scene

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchRequestStoragePermission(private val scene: HomeScene) : () -> Unit {
    override fun invoke() {
        scene.asyncScope.launch(Dispatchers.Main, block = RequestStoragePermission(scene))
    }
}

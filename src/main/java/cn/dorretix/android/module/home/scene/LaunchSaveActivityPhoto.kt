/*
 * Callback that starts saving the activity photo as a coroutine on the IO dispatcher in the
 * scene's async scope.
 */
package cn.dorretix.android.module.home.scene

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LaunchSaveActivityPhoto(private val scene: HomeScene) : () -> Unit {
    override fun invoke() {
        scene.asyncScope.launch(Dispatchers.IO, block = SaveActivityPhoto(scene))
    }
}

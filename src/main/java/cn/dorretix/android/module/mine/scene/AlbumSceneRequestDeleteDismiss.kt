/*
 * Suspend callback that closes the scene's modal when it is invoked.
 */
package cn.dorretix.android.module.mine.scene

class AlbumSceneRequestDeleteDismiss(private val scene: AlbumScene) : suspend () -> Unit {

    override suspend operator fun invoke() {
        scene.modal.dismiss()
    }

}

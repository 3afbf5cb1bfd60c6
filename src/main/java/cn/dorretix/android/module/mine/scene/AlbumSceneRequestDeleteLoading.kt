/*
 * Suspend callback that puts the scene's modal into its loading state.
 */
package cn.dorretix.android.module.mine.scene

class AlbumSceneRequestDeleteLoading(private val scene: AlbumScene) : suspend () -> Unit {

    override suspend operator fun invoke() {
        scene.modal.loading()
    }

}

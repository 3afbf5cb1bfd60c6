/*
 * Runnable that makes the publish scene's picture adapter reload its data.
 */
package cn.dorretix.android.module.community.scene

internal class RefreshSelectPicRunnable(private val scene: CommunityPublishScene): Runnable {
    override fun run() {
        scene.selectPicAdapter.refreshData()
    }
}

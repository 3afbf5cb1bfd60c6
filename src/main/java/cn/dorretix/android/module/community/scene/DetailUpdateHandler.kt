/*
 * Passes an updated community detail straight to the scene's list adapter, with no filtering or
 * checks of its own.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.CommunityDetail

class DetailUpdateHandler(private val scene: MyCommunityScene) {
    suspend fun handle(detail: CommunityDetail) {
        scene.listAdapter.update(detail)
    }
}

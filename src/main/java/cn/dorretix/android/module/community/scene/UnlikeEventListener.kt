/*
 * Collects unlike events from the bus and clears the like status in the scene's adapter, using the
 * same source-page check as the like listener.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventLikeInfo
import kotlinx.coroutines.flow.collectLatest

class UnlikeEventListener(private val scene: MyCommunityScene) {
    suspend fun listen() {
        BUS.match<EventLikeInfo>("event_community_unlike").collectLatest {
            // Skip events that were raised by this scene itself
            if (it.pageName != scene.javaClass.name) {
                // Passing false clears the flag that the like listener sets with true.
                scene.listAdapter.refreshLikeStatus(it.contentId, false)
            }
        }
    }
}

/*
 * Collects like events from the bus and marks the content as liked in the scene's adapter, unless
 * the event's page name equals this scene's class name.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventLikeInfo
import kotlinx.coroutines.flow.collectLatest

class LikeEventListener(private val scene: MyCommunityScene) {
    suspend fun listen() {
        BUS.match<EventLikeInfo>("event_community_like").collectLatest {
            // Skip events that were raised by this scene itself
            if (it.pageName != scene.javaClass.name) {
                scene.listAdapter.refreshLikeStatus(it.contentId, true)
            }
        }
    }
}

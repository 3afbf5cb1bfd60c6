/*
 * Calls the scene's request with 1 whenever a new-publish event arrives on the bus, and ignores
 * the event's payload.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventPageView
import kotlinx.coroutines.flow.collectLatest

class NewPublishEventListener(private val scene: MyCommunityScene) {
    suspend fun listen() {
        BUS.match<EventPageView>("event_community_new_publish").collectLatest {
            scene.request(1)
        }
    }
}

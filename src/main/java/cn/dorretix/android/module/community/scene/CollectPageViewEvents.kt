/*
 * Listens on the event bus for community page-view events and passes each one to the scene's
 * onEventPageView handler.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventPageView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectPageViewEvents(scene: CommunitySearchResultScene) {
    BUS
        .match<EventPageView>("event_community_page_view")
        .collectLatest { scene.onEventPageView(it) }
}

/*
 * Collects page-view events from the bus and writes each event's view count onto its content id in
 * the scene's adapter, without filtering by source page.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventPageView
import kotlinx.coroutines.flow.collectLatest

class PageViewEventListener(private val scene: MyCommunityScene) {
    suspend fun listen() {
        BUS.match<EventPageView>("event_community_page_view").collectLatest {
            scene.listAdapter.updatePageViewCount(it.contentId, it.pageViewCount)
        }
    }
}

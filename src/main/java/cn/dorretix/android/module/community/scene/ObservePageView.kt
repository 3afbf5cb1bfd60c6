/*
 * Copies each page-view count that arrives on the bus onto the list adapter item with the matching
 * content id.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventPageView
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityChildScene.observePageView() {
    BUS.match<EventPageView>("event_community_page_view")
        .collectLatest { view ->
            listAdapter.updatePageViewCount(view.contentId, view.pageViewCount)
        }
}

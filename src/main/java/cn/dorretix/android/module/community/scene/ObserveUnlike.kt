/*
 * Listens on the bus for unlike events and marks the item with the matching content id as not
 * liked in the list adapter.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventLikeInfo
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityChildScene.observeUnlike() {
    BUS.match<EventLikeInfo>("event_community_unlike")
        .collectLatest { info ->
            listAdapter.refreshLikeStatus(info.contentId, false)
        }
}

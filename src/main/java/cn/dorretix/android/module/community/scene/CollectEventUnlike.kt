/*
 * Listens for EventLikeInfo values posted on BUS under "event_community_unlike" and hands each one
 * to onEventUnlike.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventLikeInfo
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunitySearchResultScene.collectEventUnlike() {
    BUS.match<EventLikeInfo>("event_community_unlike").collectLatest { onEventUnlike(it) }
}

/*
 * Listens for EventLikeInfo values posted on BUS under "event_community_like" and hands each one
 * to onEventLike.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventLikeInfo
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunitySearchResultScene.collectEventLike() {
    BUS.match<EventLikeInfo>("event_community_like").collectLatest { onEventLike(it) }
}

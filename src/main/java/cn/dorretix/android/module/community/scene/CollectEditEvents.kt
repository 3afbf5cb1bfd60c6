/*
 * Listens on the event bus for community edits and passes each edited detail to onCommunityEdited,
 * so the visible list stays current.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityDetail
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectEditEvents(scene: CommunitySearchResultScene) {
    BUS
        .match<CommunityDetail>("event_community_edit")
        .collectLatest { onCommunityEdited(scene, it) }
}

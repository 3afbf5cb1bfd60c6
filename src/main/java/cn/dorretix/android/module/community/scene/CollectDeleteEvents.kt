/*
 * Listens on the event bus for community deletions and passes each deleted content id to
 * onCommunityDeleted.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectDeleteEvents(scene: CommunitySearchResultScene) {
    BUS
        .match<Long>("event_community_delete")
        .collectLatest { onCommunityDeleted(scene, it) }
}

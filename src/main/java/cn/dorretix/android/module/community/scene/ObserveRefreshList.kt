/*
 * Calls request(1) each time a refresh event with no payload arrives on the bus.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityChildScene.observeRefreshList() {
    BUS.match<Unit>("event_community_refresh_list")
        .collectLatest {
            // With collectLatest, a newer refresh event cancels this call if it is still
            // suspended.
            request(1)
        }
}

/*
 * Reacts to newly published community posts from the bus by showing a success toast and adding the
 * post to the list adapter.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.module.community.R
import kotlinx.coroutines.flow.collectLatest

internal suspend fun CommunityChildScene.observeNewPublish() {
    BUS.match<CommunityDetail>("event_community_new_publish")
        .collectLatest { detail ->
            if (currentTabPosition == 0) {
                Toaster.toast(R.string.community_publish_success)
                listAdapter.addNewCommunity(detail)
            }
        }
}

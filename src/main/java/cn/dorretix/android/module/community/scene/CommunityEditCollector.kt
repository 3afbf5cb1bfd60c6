/*
 * Feeds each edited community detail from the bus to a new DetailUpdateHandler; a newer edit
 * cancels any unfinished handling.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityDetail
import kotlinx.coroutines.flow.collectLatest

suspend fun MyCommunityScene.collectCommunityEdit() =
    BUS.match<CommunityDetail>("event_community_edit")
        .collectLatest { DetailUpdateHandler(this).handle(it) }

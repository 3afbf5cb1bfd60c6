/*
 * Immutable state for publishing, holding a time label response, a community detail and a status
 * config, each null until set.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.base.model.CommunityStatus
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.TimeLabelResp

data class CommunityPublishState(
    val timeLabelResp: TimeLabelResp? = null,
    val communityDetail: CommunityDetail? = null,
    val communityStatusConfig: CommunityStatus? = null
) : State

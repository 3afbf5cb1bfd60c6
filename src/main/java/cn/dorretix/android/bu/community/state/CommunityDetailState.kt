/*
 * Immutable State holding an optional CommunityDetail, which is null when none is given.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.community.model.CommunityDetail

data class CommunityDetailState(
    val communityDetail: CommunityDetail? = null
) : State

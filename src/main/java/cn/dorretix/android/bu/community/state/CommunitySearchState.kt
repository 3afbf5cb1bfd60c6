/*
 * Immutable state holding one optional CommunitySearchInfo in defaultHistoryHotWord, null until it
 * is set.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.bu.community.model.CommunitySearchInfo

data class CommunitySearchState(
        val defaultHistoryHotWord: CommunitySearchInfo? = null
) : State

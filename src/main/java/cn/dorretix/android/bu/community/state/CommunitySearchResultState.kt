/*
 * Immutable state for a community search screen that holds one optional page of search results,
 * null by default.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.State
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.model.CommunitySearchResult

data class CommunitySearchResultState(
        val results: Pager<CommunitySearchResult>? = null
) : State

/*
 * Requests one page of search results sorted by "hot" for the scene's current search key, through
 * CommunitySearchResultStore.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.bu.community.state.CommunitySearchResultState
import cn.dorretix.android.bu.community.state.CommunitySearchResultStore

class SearchHotRequest(private val action: Action<CommunitySearchResultState>,
                       private val scene: CommunitySearchResultScene,
                       private val curPage: Int,
                       private val pageSize: Int) {

    suspend fun run() {
        // The search key is read from the scene when run() executes, not when the request is
        // constructed.
        with(CommunitySearchResultStore) { action.getSearchResult(scene.searchKey,
            "hot", curPage, pageSize) }
    }

}

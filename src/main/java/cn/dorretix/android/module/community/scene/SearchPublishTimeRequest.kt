/*
 * Requests one page of results ordered by "publishTime", with the page number and page size fixed
 * at construction.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.bu.community.state.CommunitySearchResultState
import cn.dorretix.android.bu.community.state.CommunitySearchResultStore

class SearchPublishTimeRequest(private val action: Action<CommunitySearchResultState>,
                               private val scene: CommunitySearchResultScene,
                               private val curPage: Int,
                               private val pageSize: Int) {

    suspend fun run() {
        // with() brings CommunitySearchResultStore into scope so getSearchResult can be called on
        // the action.
        with(CommunitySearchResultStore) { action.getSearchResult(scene.searchKey,
            "publishTime", curPage, pageSize) }
    }

}

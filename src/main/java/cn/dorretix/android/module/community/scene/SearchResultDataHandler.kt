/*
 * Applies a search state to the scene: non-empty results show the content, update the scene's
 * paging counters and fill the list; otherwise the empty view is shown.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.state.CommunitySearchResultState
import cn.dorretix.android.module.community.utils.Constant

class SearchResultDataHandler(private val scene: CommunitySearchResultScene) {
    suspend fun handle(state: CommunitySearchResultState) {
        state.results?.let {
            if (it.data.isNotEmpty() && it.total > 0) {
                scene.binding.stateView.showContent()
                scene.curPage = it.page
                scene.totalCount = it.total
                // Page count for a page size of 10, rounded up
                scene.totalPage = (scene.totalCount + Constant.COMMON_PAGE_SIZE - 1) / Constant.COMMON_PAGE_SIZE
                // Page 1 replaces the rows so a new search clears the old ones; later pages
                // append.
                if (scene.curPage == 1) {
                    scene.listAdapter.replace(it.data)
                } else {
                    scene.listAdapter.addAll(it.data)
                }
                scene.binding.rvSearchList.loadMoreFinish(it.data.isEmpty(), scene.curPage < scene.totalPage)
                // curPage then names the next page to load, and stays on the last page once none
                // remain.
                if (scene.curPage < scene.totalPage) {
                    scene.curPage = scene.curPage + 1
                }
            } else {
                scene.binding.stateView.showEmpty()
            }
        }
    }
}

/*
 * Fetches community search results on the IO dispatcher and stores them as one page in
 * CommunitySearchResultState, and also sends like and unlike requests. getSearchResult calls the
 * search API and reports a failed call with a toast. A non-empty result goes to setSearchResult,
 * which copies the state with the new pager and mutates the store. like and unlike leave state
 * untouched and return the raw Retrofit response for the caller to inspect.
 */
package cn.dorretix.android.bu.community.state

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.state.Mutation
import cn.dorretix.android.arch.state.Store
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.Msg
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.model.Pager
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.CommunitySearchResult
import cn.dorretix.android.bu.community.model.ContentIdReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommunitySearchResultStore : Store<CommunitySearchResultState>() {

    /**
     * Starts from Pager.defaultPager() instead of the data class's null default, so results is set
     * before any search runs.
     */
    override fun initState() = CommunitySearchResultState(results = Pager.defaultPager())

    companion object {

        suspend fun Mutation<CommunitySearchResultState>.setSearchResult(searchResult: Pager<CommunitySearchResult>) {
            // Replaces the whole pager, so each new page overwrites the previous one rather than
            // being appended to it.
            val newState = state.copy(results = searchResult)
            mutate(newState)
        }

        // 搜索结果
        suspend fun Action<CommunitySearchResultState>.getSearchResult(searchName: String, sortType: String, page: Int, pageSize: Int) {
            withContext(Dispatchers.IO) {
                val respCommunityPager =
                        CommunityService.API.getSearchResult(searchName, sortType, page, pageSize)
                when {
                    // A failed call shows the error's message, or a fixed fallback text when that
                    // message is null, and leaves state unchanged.
                    !respCommunityPager.success() -> Toaster.toast(respCommunityPager.error().message
                            ?: "小海马迷路了～")
                    // The !! below is only reached after notEmpty() has passed. A successful but
                    // empty response just logs a debug line and keeps the old results.
                    respCommunityPager.notEmpty() -> {
                        val pager = respCommunityPager.data()!!
                        // Keeps the requested page and uses the returned list's size as the count;
                        // e.g. page 2 returning 15 items of 40 total gives Pager(items, 2, 15,
                        // 40).
                        val searchResult = Pager(pager.data, page, pager.data.size, pager.total)
                        store.mutation.setSearchResult(searchResult)
                    }
                    else -> Logger.d("resp of ${Pager::class.java} is empty!")
                }
            }
        }

        /** 点赞  */
        suspend fun Action<CommunitySearchResultState>.like(reqBody: ContentIdReq): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.like(reqBody)
            }
        }

        /** 取消看好  */
        suspend fun Action<CommunitySearchResultState>.unlike(reqBody: ContentIdReq): Response<Msg<Boolean>> {
            return withContext(Dispatchers.IO) {
                CommunityService.API.unlike(reqBody)
            }
        }
    }
}

/*
 * Keeps the community search screen's state and runs its search history requests.
 * getSearchHistoryAndHot calls the service on the IO dispatcher and, on a non-empty success,
 * writes the result into the store through its mutation. The delete and add calls also run on IO
 * but leave the state alone and hand back the raw Retrofit response.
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
import cn.dorretix.android.bu.community.api.CommunityService
import cn.dorretix.android.bu.community.model.AddSearchHistoryReq
import cn.dorretix.android.bu.community.model.CommunitySearchInfo
import cn.dorretix.android.bu.community.model.DeleteAllSearchHistoryReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class CommunitySearchStore : Store<CommunitySearchState>() {
    override fun initState() = CommunitySearchState()

    companion object {
        private suspend fun replaceDefaultHotHistoryWord(
            mutation: Mutation<CommunitySearchState>,
            defaultHistoryWord: CommunitySearchInfo
        ) {
            val prevState = mutation.state
            // The single positional argument to copy sets the state's first constructor property;
            // all other fields are carried over from prevState.
            mutation.mutate(
                prevState.copy(
                    defaultHistoryWord
                )
            )
        }

        suspend fun getSearchHistoryAndHot(action: Action<CommunitySearchState>) {
            withContext(Dispatchers.IO) {
                val resp = CommunityService.API.getSearchDefaultHistoryAndHot()
                // Failure is checked first, so an error toast takes priority; the non-null
                // assertion relies on notEmpty having held, and an empty success only logs,
                // leaving the state unchanged.
                when {
                    !resp.success() ->
                        Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    resp.notEmpty() ->
                        replaceDefaultHotHistoryWord(action.store.mutation, resp.data()!!)
                    else ->
                        Logger.d("resp of ${CommunitySearchInfo::class.java} is empty!")
                }
            }
        }

        // Nothing here checks success, so the caller must inspect the response.
        suspend fun deleteAllSearchHistory(body: DeleteAllSearchHistoryReq): Response<Msg<Boolean>> =
            withContext(Dispatchers.IO) {
                CommunityService.API.deleteAllSearchHistory(body)
            }

        suspend fun addSearchHistory(body: AddSearchHistoryReq): Response<Msg<String>> =
            withContext(Dispatchers.IO) {
                CommunityService.API.addSearchHistory(body)
            }

    }
}

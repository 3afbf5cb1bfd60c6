/*
 * Loads search-screen data from ProductService on the IO dispatcher and folds each usable result
 * into an immutable SearchState. Each Action extension calls one endpoint and then takes one of
 * three branches: a failed response shows a toast with the server's error message or a fixed
 * fallback, a non-empty payload replaces one field of the state, and an empty payload is only
 * logged. The private Mutation helpers each build a new state with a single field swapped. The
 * three history write calls return the raw Retrofit response and leave the state untouched, so the
 * stored history list changes only when getSearchHistory runs again.
 */
package cn.dorretix.android.bu.product.state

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
import cn.dorretix.android.bu.product.api.ProductService
import cn.dorretix.android.bu.product.api.body.SearchBody
import cn.dorretix.android.bu.product.api.body.SearchContentBody
import cn.dorretix.android.bu.product.api.body.SearchIdBody
import cn.dorretix.android.bu.product.model.SearchDefaultWord
import cn.dorretix.android.bu.product.model.SearchHistory
import cn.dorretix.android.bu.product.model.SearchHot
import cn.dorretix.android.bu.product.model.SearchInfo
import cn.dorretix.android.bu.product.model.SearchRecommend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class SearchStore : Store<SearchState>() {

    /**
     * Every field starts at SearchState's defaults until a fetch succeeds with data.
     */
    override fun initState(): SearchState {
        return SearchState()
    }

    companion object {

        /**
         * Each replace helper copies the current state and changes only one field, so results from
         * different fetches keep each other's fields.
         */
        private suspend fun Mutation<SearchState>.replaceDefaultWord(
            defaultWord: SearchDefaultWord
        ) {
            mutate(state.copy(defaultWord = defaultWord))
        }

        private suspend fun Mutation<SearchState>.replaceHostWord(
            hotWord: SearchHot
        ) {
            mutate(state.copy(hotWord = hotWord))
        }

        private suspend fun Mutation<SearchState>.replaceHistoryList(
            historyList: List<SearchHistory>
        ) {
            mutate(state.copy(historyList = historyList))
        }

        private suspend fun Mutation<SearchState>.replaceSearchInfo(
            searchInfo: SearchInfo
        ) {
            // Unlike the other helpers, this one passes true as the second argument to mutate.
            mutate(state.copy(searchInfo = searchInfo), true)
        }

        private suspend fun Mutation<SearchState>.replaceSearchRecommend(
            searchRecommend: SearchRecommend
        ) {
            mutate(state.copy(searchRecommend = searchRecommend))
        }

        /**
         * The success check runs first, so an error response never reaches the data branch.
         * notEmpty then guards the non-null assertion on data().
         */
        suspend fun Action<SearchState>.getDefaultWord() {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getSearchDefaultWord()
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    // The !! relies on notEmpty having returned true for this same response.
                    resp.notEmpty() -> store.mutation.replaceDefaultWord(resp.data()!!)
                    else -> Logger.d("resp of ${SearchDefaultWord::class.java} is empty!")
                }
            }
        }

        /**
         * The result is stored through replaceHostWord into the hotWord field.
         */
        suspend fun Action<SearchState>.getSearchHotWord() {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getSearchHotWord()
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    resp.notEmpty() -> store.mutation.replaceHostWord(resp.data()!!)
                    else -> Logger.d("resp of ${SearchHot::class.java} is empty!")
                }
            }
        }

        /**
         * The result is stored in searchRecommend.
         */
        suspend fun Action<SearchState>.getSearchGuessYouLike() {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getSearchGuessYouLike()
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    resp.notEmpty() -> store.mutation.replaceSearchRecommend(resp.data()!!)
                    else -> Logger.d("resp of ${SearchRecommend::class.java} is empty!")
                }
            }
        }

        /**
         * The body is passed to the API unchanged. A successful but empty result leaves the
         * previous searchInfo in the state, so earlier results stay visible.
         */
        suspend fun Action<SearchState>.getSearchResult(body: SearchBody) {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getSearchResult(body)
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    resp.notEmpty() -> store.mutation.replaceSearchInfo(resp.data()!!)
                    else -> Logger.d("resp of ${SearchInfo::class.java} is empty!")
                }
            }
        }

        /**
         * An empty history response is only logged, so a cleared history on the server keeps the
         * old list in the state.
         */
        suspend fun Action<SearchState>.getSearchHistory() {
            withContext(Dispatchers.IO) {
                val resp = ProductService.API.getSearchHistory()
                when {
                    !resp.success() -> Toaster.toast(resp.error().message ?: "小海马迷路了～")
                    resp.notEmpty() -> store.mutation.replaceHistoryList(resp.data()!!)
                    else -> Logger.d("resp of ${List::class.java} is empty!")
                }
            }
        }

        /**
         * The caller gets the raw response and must check its success itself. No toast is shown
         * and the state is not changed.
         */
        suspend fun deleteSearchAllHistory(): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            return@withContext ProductService.API.deleteSearchAllHistory()
        }

        /**
         * Removes one entry by the id in the body. The response is passed back as is, with no
         * change to historyList.
         */
        suspend fun deleteSearchHistory(body: SearchIdBody): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            return@withContext ProductService.API.deleteSearchHistory(body)
        }

        /**
         * Records a search term on the server only. To show the new entry, getSearchHistory has to
         * run again.
         */
        suspend fun addSearchHistory(body: SearchContentBody): Response<Msg<Boolean>> = withContext(Dispatchers.IO) {
            return@withContext ProductService.API.addSearchHistory(body)
        }
    }
}

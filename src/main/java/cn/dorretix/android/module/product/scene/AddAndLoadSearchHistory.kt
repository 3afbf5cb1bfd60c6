/*
 * Saves the scene's searchWord as a search-history entry through SearchStore and, only when that
 * request succeeds, reloads the history through the given action; a failed save reloads nothing.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.success
import cn.dorretix.android.bu.product.api.body.SearchContentBody
import cn.dorretix.android.bu.product.state.SearchState
import cn.dorretix.android.bu.product.state.SearchStore

suspend fun SearchScene.addAndLoadSearchHistory(action: Action<SearchState>) {
    val response = SearchStore.addSearchHistory(SearchContentBody(searchWord))
    if (response.success()) {
        response.data()
        with(SearchStore) { action.getSearchHistory() }
    }
}

/*
 * Asks the search store to load search history through the given dispatch action.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.bu.product.state.SearchState
import cn.dorretix.android.bu.product.state.SearchStore

/**
 * 分发搜索历史
 */
internal suspend fun dispatchSearchHistory(dispatch: Action<SearchState>) {
    // Runs in SearchStore's scope so that its getSearchHistory applies to dispatch.
    with(SearchStore) { dispatch.getSearchHistory() }
}

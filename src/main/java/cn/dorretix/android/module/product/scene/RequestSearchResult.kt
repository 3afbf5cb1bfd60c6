/*
 * Requests search results for the scene's current word and city, then records tracking.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.bu.product.api.body.SearchBody
import cn.dorretix.android.bu.product.state.SearchState
import cn.dorretix.android.bu.product.state.SearchStore

/**
 * 请求搜索结果
 */
internal suspend fun requestSearchResult(dispatch: Action<SearchState>, scene: SearchScene) {
    with(SearchStore) { dispatch.getSearchResult(SearchBody(scene.searchWord, scene.cityId)) }
    // Runs only after getSearchResult returns, because both calls run in order in this coroutine.
    scene.trackSearchRequest()
}

/*
 * Asks the search store to fetch the default search word, for either the all-products pager or the
 * search scene.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchStore

internal suspend fun AllProdsPagerScene.requestDefaultWord() {
    // with(SearchStore) puts getDefaultWord in scope for the store's action.
    with(SearchStore) { searchStore.action.getDefaultWord() }
}

/**
 * 请求默认搜索词
 */
internal suspend fun requestDefaultWord(scene: SearchScene) {
    with(SearchStore) { scene.searchStore.action.getDefaultWord() }
}

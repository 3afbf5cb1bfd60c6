/*
 * Starts loading hot search words through the scene's search store action.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchStore

/**
 * 请求热门搜索词
 */
internal suspend fun requestSearchHotWord(scene: SearchScene) {
    with(SearchStore) { scene.searchStore.action.getSearchHotWord() }
}

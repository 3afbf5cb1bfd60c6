/*
 * Starts the guess-you-like load through the scene's search store action.
 */
package cn.dorretix.android.module.product.scene

import cn.dorretix.android.bu.product.state.SearchStore

/**
 * 猜你喜欢
 */
internal suspend fun requestGuessYouLike(scene: SearchScene) {
    with(SearchStore) { scene.searchStore.action.getSearchGuessYouLike() }
}

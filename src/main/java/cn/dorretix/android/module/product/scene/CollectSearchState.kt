/*
 * Feeds each state the search store emits into the renderer.
 */
package cn.dorretix.android.module.product.scene

import kotlinx.coroutines.flow.collectLatest

/**
 * 收集SearchState
 */
internal suspend fun collectSearchState(scene: SearchScene) {
    // collectLatest cancels an unfinished render when a newer state arrives.
    scene.searchStore.flow.collectLatest {
        renderSearchState(scene, it)
    }
}

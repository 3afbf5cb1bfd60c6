/*
 * Asks the detail store's action to load the detail for the scene's content id.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.state.CommunityDetailStore

/**
 * The result is not read here, so any update reaches the scene only through the store.
 */
internal class RequestDetailFetchCoroutine(
    private val scene: CommunityDetailScene
) {
    suspend fun run() {
        with(CommunityDetailStore) { scene.communityDetailStore.action.getCommunityDetail(scene.contentId) }
    }
}

/*
 * Reports a view of the scene's content through the store action, wrapping the id in a
 * ContentIdReq.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.state.CommunityDetailStore

internal class RequestDetailViewCoroutine(
    private val scene: CommunityDetailScene
) {
    suspend fun run() {
        with(CommunityDetailStore) { scene.communityDetailStore.action.viewContent(ContentIdReq(scene.contentId)) }
    }
}

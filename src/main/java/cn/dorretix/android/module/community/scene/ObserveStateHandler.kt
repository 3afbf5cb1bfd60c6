/*
 * Applies each emitted detail state to the scene by refreshing user info, page info and products.
 * A null detail is skipped entirely.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.state.CommunityDetailState

class ObserveStateHandler(
    private val scene: CommunityDetailScene
) {
    suspend operator fun invoke(state: CommunityDetailState) {
        state.communityDetail?.let { communityDetail ->
            if (scene.isEdit) {
                BUS.send("event_community_edit", communityDetail)
                // Cleared so the edit event goes out once and not on every later emission.
                scene.isEdit = false
            }
            scene.updateUserInfo(communityDetail.userInfo)
            scene.updatePageInfo(communityDetail)
            scene.updateProduct(communityDetail.products)
        }
    }
}

/*
 * Sends a like request for the scene's content and, on success, updates the shared detail state
 * and the thumbs-up views. A failed response shows a toast with the server message. A successful
 * "false" result shows a failure toast, and an empty body is only logged. On "true", it records a
 * trace, broadcasts a like event and adjusts the cached detail. It then starts the bottom
 * animation, whose callback hands the icon change to LikeDrawableUpdate.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.bu.community.state.CommunityDetailState
import cn.dorretix.android.bu.community.state.CommunityDetailStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.startPlayAnimation

/**
 * isLike is written into both the detail state and scene.mIsLike on success, so callers pass the
 * state they want after the request.
 */
internal class LikeCoroutine(
    private val action: Action<CommunityDetailState>,
    private val scene: CommunityDetailScene,
    private val isLike: Boolean
) {
    suspend fun run() {
        val req = ContentIdReq(scene.contentId)
        val resp = with(CommunityDetailStore) { action.like(req) }
        // Cases are checked in order: failure, then a non-empty body, then an empty one. data() is
        // asserted non-null only after notEmpty() has passed.
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            if (resp.data()!!) {
                scene.traceClickLikeEvent(true)
                BUS.send("event_community_like", EventLikeInfo(scene.contentId, scene.javaClass.name))
                // The like count below is raised by one whatever isLike holds. If communityDetail
                // is null, both the flag and the count are skipped.
                scene.communityDetailStore.state.communityDetail?.isLike = isLike
                scene.communityDetailStore.state.communityDetail?.apply {
                    this.likeNum = this.likeNum + 1
                    // Example: a likeNum of 9 becomes 10, and the label shows 10 passed through
                    // formatCount.
                    scene.binding.tvThumbsUp.text = this.likeNum.formatCount()
                }
                // While a play is still running, a repeated success neither restarts the animation
                // nor queues a second icon update.
                if (!scene.binding.bottomLottieView.isAnimating) {
                    scene.binding.bottomLottieView.startPlayAnimation { LikeDrawableUpdate(scene).invoke() }
                }
                scene.mIsLike = isLike
            } else {
                Toaster.toast(R.string.community_like_fail)
            }
        } else {
            Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }
}

/*
 * Sends an unlike request for the scene's content and, on success, reverses the local like state.
 * It handles responses the same way as LikeCoroutine: server failure shows a toast, "false" shows
 * the cancel-failure toast and an empty body is logged. On "true", it records a trace with false
 * and broadcasts an unlike event. It then lowers the cached like count by one and writes the
 * label. It also switches the icon back to the black styling right away, without animation, and
 * stores isLike in scene.mIsLike.
 */
package cn.dorretix.android.module.community.scene

import androidx.core.content.ContextCompat
import cn.dorretix.android.arch.state.Action
import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.bu.community.state.CommunityDetailState
import cn.dorretix.android.bu.community.state.CommunityDetailStore
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.withDrawable

/**
 * isLike is copied into the detail state and scene.mIsLike on success and does not affect the
 * count change.
 */
internal class UnlikeCoroutine(
    private val action: Action<CommunityDetailState>,
    private val scene: CommunityDetailScene,
    private val isLike: Boolean
) {
    suspend fun run() {
        val req = ContentIdReq(scene.contentId)
        val resp = with(CommunityDetailStore) { action.unlike(req) }
        if (!resp.success()) {
            Toaster.toast(resp.error().message ?: "小海马迷路了～")
        } else if (resp.notEmpty()) {
            if (resp.data()!!) {
                scene.traceClickLikeEvent(false)
                BUS.send("event_community_unlike", EventLikeInfo(scene.contentId, scene.javaClass.name))
                scene.communityDetailStore.state.communityDetail?.isLike = isLike
                scene.communityDetailStore.state.communityDetail?.apply {
                    // The count drops by one with no lower bound.
                    this.likeNum = this.likeNum - 1
                    // Example: 5 becomes 4 and shows the formatted 4. Both 1 → 0 and 0 → -1 show
                    // the community_like text instead of a number.
                    if (this.likeNum > 0) {
                        scene.binding.tvThumbsUp.text = this.likeNum.formatCount()
                    } else {
                        scene.binding.tvThumbsUp.text = scene.getString(R.string.community_like)
                    }
                }
                // This runs even when communityDetail is null, so the icon changes even if the
                // count text does not.
                scene.binding.tvThumbsUp.withDrawable(
                    R.drawable.community_ic_like_black,
                    leftDrawableSize = scene.dp2px(26f),
                    textSize = 13f,
                    textColor = ContextCompat.getColor(scene.requireSceneContext(), R.color.base_text_primary)
                )
                scene.mIsLike = isLike
            } else {
                Toaster.toast(R.string.community_cancel_like_fail)
            }
        } else {
            Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
        }
    }
}

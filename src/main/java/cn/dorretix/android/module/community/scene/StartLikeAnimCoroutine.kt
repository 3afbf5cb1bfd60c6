/*
 * Applies the liked state locally without a network call or trace event. It broadcasts the like
 * event, marks the cached detail as liked and raises its count by one. It then sets the red icon
 * styling immediately, with no animation, and sets scene.mIsLike.
 */
package cn.dorretix.android.module.community.scene

import androidx.core.content.ContextCompat
import cn.dorretix.android.base.ui.ext.dp2px
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.module.community.R
import cn.dorretix.android.module.community.utils.formatCount
import cn.dorretix.android.module.community.utils.withDrawable

internal class StartLikeAnimCoroutine(
    private val scene: CommunityDetailScene
) {
    /**
     * This is not suspend, so it can be called outside a coroutine despite the class name.
     */
    fun run() {
        BUS.send("event_community_like", EventLikeInfo(scene.contentId, scene.javaClass.name))
        scene.communityDetailStore.state.communityDetail?.isLike = true
        scene.communityDetailStore.state.communityDetail?.apply {
            this.likeNum = this.likeNum + 1
            // Example: a likeNum of 0 becomes 1 and the label shows the formatted 1. A null detail
            // leaves the label text unchanged.
            scene.binding.tvThumbsUp.text = this.likeNum.formatCount()
        }
        scene.binding.tvThumbsUp.withDrawable(
            leftDrawable = R.drawable.community_ic_like_red,
            leftDrawableSize = scene.dp2px(26f),
            textSize = 13f,
            textColor = ContextCompat.getColor(scene.requireSceneContext(), R.color.base_red_400)
        )
        scene.mIsLike = true
    }
}

/*
 * Applies a like result to the list: success logs tracking, marks the row at the position liked
 * and broadcasts it; failure only toasts.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.module.community.R

fun MyCommunityScene.onLikeResult(success: Boolean, item: CommunityDetail, position: Int) {
    if (success) {
        // The final true flags a like; the unlike result passes false.
        traceClickLikeEvent(item.contentId, item.commentTitle, item.userTags, true)
        listAdapter.updateLikeStatus(position, true)
        BUS.send("event_community_like", EventLikeInfo(item.contentId, this::class.java.name))
    } else {
        Toaster.toast(R.string.community_like_fail)
    }
}

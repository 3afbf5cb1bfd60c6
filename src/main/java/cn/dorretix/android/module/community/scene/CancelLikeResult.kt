/*
 * Applies an unlike result to the list: success logs tracking, clears the like at the position and
 * broadcasts it; failure only toasts.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunityDetail
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.module.community.R

fun MyCommunityScene.onCancelLikeResult(success: Boolean, item: CommunityDetail, position: Int) {
    if (success) {
        traceClickLikeEvent(item.contentId, item.commentTitle, item.userTags, false)
        listAdapter.updateLikeStatus(position, false)
        // The bus event carries the content id and this scene's class name.
        BUS.send("event_community_unlike", EventLikeInfo(item.contentId, this::class.java.name))
    } else {
        Toaster.toast(R.string.community_cancel_like_fail)
    }
}

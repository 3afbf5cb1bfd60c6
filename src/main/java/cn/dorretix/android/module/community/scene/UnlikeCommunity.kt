/*
 * Sends an unlike request for one search result and, once the server confirms it, clears isLike
 * and lowers likeNum by one in memory. It then refreshes the row with payload 1 and announces the
 * unlike on the event bus. A failed call shows the error message or a fallback text, and an empty
 * successful body only writes a log line. A false reply shows the cancel-like-failed string, and
 * in those three cases the item is left unchanged.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.arch.utils.Logger
import cn.dorretix.android.arch.utils.Toaster
import cn.dorretix.android.base.http.data
import cn.dorretix.android.base.http.error
import cn.dorretix.android.base.http.notEmpty
import cn.dorretix.android.base.http.success
import cn.dorretix.android.base.utils.BUS
import cn.dorretix.android.bu.community.model.CommunitySearchResult
import cn.dorretix.android.bu.community.model.ContentIdReq
import cn.dorretix.android.bu.community.model.EventLikeInfo
import cn.dorretix.android.bu.community.state.CommunitySearchResultStore
import cn.dorretix.android.module.community.R

/**
 * 取消点赞社区帖子
 */
internal suspend fun unlikeCommunity(
    scene: CommunitySearchResultScene,
    result: CommunitySearchResult,
    position: Int,
) {
    with(CommunitySearchResultStore) { scene.communitySearchResultStore.action.unlike(ContentIdReq(result.contentId)) }
        .let { resp ->
            if (resp.success().not()) {
                // The literal is used only when the error carries no message.
                Toaster.toast(resp.error().message ?: "小海马迷路了～")
            } else if (resp.notEmpty()) {
                // This branch runs only after success and notEmpty have both passed, which the
                // non-null assertion relies on.
                resp.data()!!.let { ok ->
                    if (ok) {
                        scene.traceClickLikeEvent(
                            result.contentId, result.commentTitle, listOf(), false,
                        )
                        // The count is changed locally rather than fetched again, so 11 likes
                        // become 10 straight after the server confirms.
                        result.apply {
                            isLike = false
                            likeNum -= 1
                        }
                        // payload 1: unlike
                        scene.listAdapter.notifyItemChanged(
                            position,
                            1
                        )
                        // The scene's class name goes out with the id, so listeners can tell which
                        // screen the unlike came from.
                        BUS.send(
                            "event_community_unlike",
                            EventLikeInfo(result.contentId, scene::class.java.name)
                        )
                    } else {
                        Toaster.toast(R.string.community_cancel_like_fail)
                    }
                }
            } else {
                // A successful reply with no body changes neither the item nor the list.
                Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
            }
        }
}

/*
 * Sends a like request for one search result and, once the server confirms it, updates that result
 * in memory. It then refreshes the row through a partial adapter update and announces the like on
 * the event bus. The request goes through the store's action inside the CommunitySearchResultStore
 * scope. A failed call shows a toast. A successful call with an empty body only writes a log line.
 * A false reply shows the like-failed string, and in those three cases the item and the list stay
 * unchanged.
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
 * 点赞社区帖子
 */
internal suspend fun likeCommunity(
    scene: CommunitySearchResultScene,
    result: CommunitySearchResult,
    position: Int,
) {
    with(CommunitySearchResultStore) { scene.communitySearchResultStore.action.like(ContentIdReq(result.contentId)) }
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
                            result.contentId, result.commentTitle, listOf(), true,
                        )
                        // The count is changed locally rather than fetched again, so 10 likes
                        // become 11 straight after the server confirms.
                        result.apply {
                            isLike = true
                            likeNum += 1
                        }
                        // payload 2: like
                        scene.listAdapter.notifyItemChanged(
                            position,
                            2
                        )
                        // The scene's class name goes out with the id, so listeners can tell which
                        // screen the like came from.
                        BUS.send(
                            "event_community_like",
                            EventLikeInfo(result.contentId, scene::class.java.name)
                        )
                    } else {
                        Toaster.toast(R.string.community_like_fail)
                    }
                }
            } else {
                Logger.d("resp of ${Boolean::class.javaObjectType} is empty!")
            }
        }
}

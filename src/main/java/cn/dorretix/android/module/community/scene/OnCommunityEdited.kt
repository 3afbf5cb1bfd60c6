/*
 * Copies a post's edited fields into the matching cached search result in place and then rebinds
 * that row. If no results are loaded or no item matches, nothing happens.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.model.CommunityDetail

internal fun onCommunityEdited(
    scene: CommunitySearchResultScene,
    detail: CommunityDetail,
) {
    scene.communitySearchResultStore.state.results?.let { results ->
        results.data.firstOrNull { it.contentId == detail.contentId }?.let { result ->
            results.data.indexOf(result).let { position ->
                result.commentTitle = detail.commentTitle
                result.comment = detail.comment
                result.coverImg = detail.coverImg
                result.isLike = detail.isLike
                result.likeNum = detail.likeNum
                result.pageView = detail.pageView
                // There is no payload here, so the whole row rebinds, unlike the payload-based
                // like and unlike updates.
                scene.listAdapter.notifyItemChanged(position)
            }
        }
    }
}

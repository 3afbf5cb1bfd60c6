/*
 * Reverses a like on a cached search result when an unlike event arrives, lowers its counter and
 * redraws the row only while it is on screen.
 */
package cn.dorretix.android.module.community.scene

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.bu.community.model.EventLikeInfo

internal fun CommunitySearchResultScene.onEventUnlike(info: EventLikeInfo) {
    val results = communitySearchResultStore.state.results
        ?: return
    if (info.pageName == javaClass.name) return
    val item = results.data.firstOrNull { it.contentId == info.contentId } ?: return
    val index = results.data.indexOf(item)
    item.isLike = false
    item.likeNum -= 1
    val layoutManager = binding.rvSearchList.layoutManager
    // With any other layout manager the item data still changes, but no refresh is requested.
    if (layoutManager is StaggeredGridLayoutManager) {
        val firstPositions = layoutManager.findFirstVisibleItemPositions(null)
        val lastPositions = layoutManager.findLastVisibleItemPositions(null)
        val max = (firstPositions + lastPositions).toList().distinct().maxOrNull() ?: -1
        val min = (firstPositions + lastPositions).toList().distinct().minOrNull() ?: -1
        // Only refresh the item while it is on screen
        if (min <= index && index <= max) {
            // Payload 2 lets the adapter tell this partial update apart from payload 1, which
            // onEventLike uses.
            listAdapter.notifyItemChanged(index, 2)
        }
    }
}

/*
 * Marks a cached search result as liked when a like event arrives, bumps its counter and redraws
 * its row only while the row is on screen.
 */
package cn.dorretix.android.module.community.scene

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.bu.community.model.EventLikeInfo

internal fun CommunitySearchResultScene.onEventLike(info: EventLikeInfo) {
    val results = communitySearchResultStore.state.results
        ?: return
    // Events whose pageName equals this scene's own class name are ignored.
    if (info.pageName == javaClass.name) return
    val item = results.data.firstOrNull { it.contentId == info.contentId } ?: return
    val index = results.data.indexOf(item)
    item.isLike = true
    item.likeNum += 1
    val layoutManager = binding.rvSearchList.layoutManager
    if (layoutManager is StaggeredGridLayoutManager) {
        val firstPositions = layoutManager.findFirstVisibleItemPositions(null)
        val lastPositions = layoutManager.findLastVisibleItemPositions(null)
        // The grid reports one position per span, so with two spans, first [4,5] and last [10,11]
        // give min 4 and max 11.
        val max = (firstPositions + lastPositions).toList().distinct().maxOrNull() ?: -1
        val min = (firstPositions + lastPositions).toList().distinct().minOrNull() ?: -1
        // Only refresh the item while it is on screen
        if (min <= index && index <= max) {
            listAdapter.notifyItemChanged(index, 1)
        }
    }
}

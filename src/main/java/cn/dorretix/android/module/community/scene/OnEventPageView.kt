/*
 * Copies a new page-view count from an EventPageView onto the matching search result and rebinds
 * that row when it is visible in the staggered grid.
 */
package cn.dorretix.android.module.community.scene

import androidx.recyclerview.widget.StaggeredGridLayoutManager
import cn.dorretix.android.bu.community.model.EventPageView

internal fun CommunitySearchResultScene.onEventPageView(view: EventPageView) {
    val results = communitySearchResultStore.state.results
        ?: return
    // Unlike the like handlers, this one has no pageName filter, and unknown content ids are
    // ignored.
    val item = results.data.firstOrNull { it.contentId == view.contentId } ?: return
    val index = results.data.indexOf(item)
    item.pageView = view.pageViewCount
    val layoutManager = binding.rvSearchList.layoutManager
    if (layoutManager is StaggeredGridLayoutManager) {
        val firstPositions = layoutManager.findFirstVisibleItemPositions(null)
        val lastPositions = layoutManager.findLastVisibleItemPositions(null)
        val max = (firstPositions + lastPositions).toList().distinct().maxOrNull() ?: -1
        val min = (firstPositions + lastPositions).toList().distinct().minOrNull() ?: -1
        // Only refresh the item while it is on screen
        if (min <= index && index <= max) {
            // No payload is passed, so the adapter performs a full rebind of the row.
            listAdapter.notifyItemChanged(index)
        }
    }
}

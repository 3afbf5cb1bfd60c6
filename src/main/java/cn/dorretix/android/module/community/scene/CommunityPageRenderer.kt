/*
 * Shows a loaded community page: page 1 replaces all rows, later pages append and refresh the
 * footer.
 */
package cn.dorretix.android.module.community.scene

import cn.dorretix.android.bu.community.state.CommunityStore

fun MyCommunityScene.renderMyCommunityPage(state: CommunityStore.CommunityState) {
    val pager = state.myCommunityPager
    calcPageInfo(pager)

    if (page == 1) {
        listAdapter.replace(pager.data)
    } else {
        listAdapter.addAll(pager.data)
        renderFooterView()
    }

    // Based on total rows after updating, not this page's size.
    renderEmptyView(listAdapter.itemCount == 0)
}

/*
 * Drives paged loading for a RecyclerView. The scroll-driven PageLoader asks for the next page and
 * the Refresher asks for page 1, and both go through loadWrap, which runs the subclass's load in
 * the given scope. After each load, onLoadEnd reads info to mark the footer done or ended and
 * stops the refresh spinner. Swipe refresh is switched on and off as the list reaches or leaves
 * its header.
 */
package cn.dorretix.android.arch.ui.list.load

import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class ListLoader(
    private val recycler: RecyclerView,
    private val scope: CoroutineScope,
    private val isVertical: Boolean = true
) {

    abstract suspend fun load(page: Int, pageSize:Int)

    /**
     * This is built during construction, so the RecyclerView must already have a LoadAdapter. With
     * info.page at 2, the next scroll to the bottom loads page 3.
     */
    val pageLoader = object: PageLoader(recycler, isVertical) {
        override fun onLoad() {
            scope.launch {
                loadWrap(info.page + 1, pageSize)
            }
        }
        override val hasMore: Boolean
            get() = this@ListLoader.hasMore
        override fun onDrag2Header(reached: Boolean) {
            this@ListLoader.refresher.enable = reached
        }
    }

    abstract val info: PageInfo

    abstract val refresher: Refresher

    abstract val pageSize: Int

    internal var isLoading: Boolean = false

    /**
     * Drops a call while another load is running; isLoading is cleared and onLoadEnd runs
     * even if load throws.
     */
    internal suspend inline fun loadWrap(page: Int, pageSize: Int) {
        if (isLoading) return
        isLoading = true
        try {
            load(page, pageSize)
        } finally {
            isLoading = false
            onLoadEnd()
        }
    }

    val page: Int
        get() = info.page

    val isEmpty: Boolean
        get() = info.isEmpty

    /**
     * This also sets the PageLoader's flag, so when refresh is turned off, header callbacks stop
     * re-enabling the refresher.
     */
    var isEnableRefresh: Boolean
        get() = refresher.enable
        set(value) {
            refresher.enable = value
            pageLoader.enableRefresh = value
        }

    var isEnableLoadMore: Boolean
        get() = pageLoader.enableLoadMore
        set(value) {
            pageLoader.enableLoadMore = value
        }

    val hasMore: Boolean
        get() = info.hasMore()

    fun onLoadEnd() {
        if (info.hasMore()) {
            pageLoader.done()
        } else {
            pageLoader.end()
        }
        if (refresher.isRefreshing) {
            refresher.stopRefresh()
        }
    }
}

/*
 * Watches a RecyclerView that has a LoadAdapter and turns scrolling into paging events. Reaching
 * the far end asks onLoad for the next page and shows the adapter's loading footer. When scrolling
 * settles or a drag starts, it reports to onDrag2Header whether the list is at its start. The
 * scroll listener is added and removed as the view attaches to and detaches from the window, and
 * done, error and end set the footer state afterwards.
 */
package cn.dorretix.android.arch.ui.list.load

import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.list.adapter.LoadAdapter

abstract class PageLoader(
    private val recycler: RecyclerView,
    private val isVertical: Boolean = true
) {

    /**
     * The attach callbacks read scrollListener only when they fire, which is after it has been
     * initialized.
     */
    init {
        require(recycler.adapter is LoadAdapter) { "adapter of loader's recyclerview must be subclass of LoadAdapter" }
        recycler.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener{
            override fun onViewAttachedToWindow(v: View?) {
                recycler.addOnScrollListener(scrollListener)
            }
            override fun onViewDetachedFromWindow(v: View?) {
                recycler.removeOnScrollListener(scrollListener)
            }
        })
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (recyclerView.adapter !is LoadAdapter) {
                return
            }
            val reachBottom = if (isVertical) {
                !recyclerView.canScrollVertically(1)
            } else {
                !recyclerView.canScrollHorizontally(1)
            }
            if (!reachBottom) {
                return
            }
            val adapter = recyclerView.adapter as LoadAdapter
            // A load starts only when the adapter is not already loading, more items remain and
            // load more is enabled. The footer update is posted rather than run inside the scroll
            // callback.
            if (hasMore && !adapter.isLoading && enableLoadMore) {
                recyclerView.post {
                    adapter.loading()
                }
                onLoad()
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                // With refresh disabled nothing is reported, so the refresher keeps its last
                // enable state.
                if (!enableRefresh) return
                val reachHeader = if (isVertical) {
                    !recyclerView.canScrollVertically(-1)
                } else {
                    !recyclerView.canScrollHorizontally(-1)
                }
                onDrag2Header(reachHeader)
            }
        }
    }

    /**
     * This block must come after the scrollListener declaration, because initializers run in order
     * and the listener would still be null above it.
     */
    init {
        // A list that is already attached gets no attach callback, so register the scroll listener now.
        if (ViewCompat.isAttachedToWindow(recycler)) {
            recycler.addOnScrollListener(scrollListener)
        }
    }

    abstract fun onLoad()

    open fun onDrag2Header(reached: Boolean) {}

    abstract val hasMore: Boolean

    var enableLoadMore: Boolean = true

    var enableRefresh: Boolean = true

    fun done() {
        val adapter = recycler.adapter as LoadAdapter?
        adapter?.done()
    }

    fun error() {
        val adapter = recycler.adapter as LoadAdapter?
        adapter?.error()
    }

    fun end() {
        val adapter = recycler.adapter as LoadAdapter?
        adapter?.end()
    }

}

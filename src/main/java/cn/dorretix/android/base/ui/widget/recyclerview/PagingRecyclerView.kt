/*
 * Loading is off until useDefaultLoadMore is called. After that, every scroll that comes to rest
 * at the bottom asks for a page while hasMore holds, and loadMoreFinish updates hasMore from each
 * result.
 */
package cn.dorretix.android.base.ui.widget.recyclerview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView that asks its LoadMoreListener for the next page once it is scrolled to the end
 * (after useDefaultLoadMore).
 */
class PagingRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    interface LoadMoreListener {
        fun onLoadMore()
    }

    private var loadMoreListener: LoadMoreListener? = null
    private var loadMoreEnabled = false
    private var hasMore = true

    fun useDefaultLoadMore() {
        loadMoreEnabled = true
    }

    fun setLoadMoreListener(listener: LoadMoreListener) {
        loadMoreListener = listener
    }

    /**
     * Called after each page has loaded: no further page is asked for once a page comes back empty
     * or the last page is reached.
     */
    fun loadMoreFinish(dataEmpty: Boolean, hasMore: Boolean) {
        // Example: dataEmpty false and hasMore true keep loading; dataEmpty true stops it whatever
        // hasMore says.
        this.hasMore = hasMore && !dataEmpty
    }

    override fun onScrollStateChanged(state: Int) {
        super.onScrollStateChanged(state)
        // canScrollVertically(1) is false only when the list cannot scroll further down.
        if (loadMoreEnabled && hasMore && state == SCROLL_STATE_IDLE && !canScrollVertically(1)) loadMoreListener?.onLoadMore()
    }
}

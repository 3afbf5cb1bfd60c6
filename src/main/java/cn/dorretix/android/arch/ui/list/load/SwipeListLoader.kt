/*
 * Binds a SwipeRefreshLayout as the refresher, so a pull reloads page 1 through loadWrap. A pull
 * during another load is dropped, and the spinner stops when that load ends.
 */
package cn.dorretix.android.arch.ui.list.load

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

abstract class SwipeListLoader(
    private val swipe: SwipeRefreshLayout,
    recycler: RecyclerView,
    scope: CoroutineScope,
    isVertical: Boolean = true
) : ListLoader(recycler, scope, isVertical) {

    override val refresher: Refresher = object : SwipeRefresher(swipe){
        override fun onRefresh() {
            scope.launch {
                loadWrap(1, pageSize)
            }
        }
    }

}

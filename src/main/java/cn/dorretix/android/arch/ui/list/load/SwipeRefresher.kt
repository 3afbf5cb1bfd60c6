/*
 * Adapts a SwipeRefreshLayout to Refresher: enable maps to isEnabled, and stopRefresh clears the
 * spinner. A pull while disabled is stopped at once instead of reaching onRefresh.
 */
package cn.dorretix.android.arch.ui.list.load

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

abstract class SwipeRefresher(private val swipe: SwipeRefreshLayout) : Refresher() {

    init {
        swipe.setOnRefreshListener {
            if (!enable) {
                stopRefresh()
            } else {
                onRefresh()
            }
        }
    }

    override val isRefreshing: Boolean
        get() = swipe.isRefreshing

    override var enable: Boolean
        get() = swipe.isEnabled
        set(value) {
            swipe.isEnabled = value
        }

    override fun stopRefresh() {
        swipe.isRefreshing = false
    }
}

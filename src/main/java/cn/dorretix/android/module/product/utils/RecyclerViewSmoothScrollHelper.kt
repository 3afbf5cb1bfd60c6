/*
 * Starts a smooth scroll of a linear RecyclerView to a position, choosing a scroller from the snap
 * mode: start, end, or the library default for anything else. Any other layout manager makes the
 * call return without scrolling.
 */
package cn.dorretix.android.module.product.utils

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewSmoothScrollHelper {

    fun smoothScrollToPosition(recyclerView: RecyclerView, snapMode: Int, position: Int) {
        val layoutManager = recyclerView.layoutManager
        // 现在只支持线性布局的
        if (layoutManager !is LinearLayoutManager) {
            return
        }
        val scroller = if (snapMode == LinearSmoothScroller.SNAP_TO_START) {
            SmoothToTopScroller(recyclerView.context)
        } else if (snapMode == LinearSmoothScroller.SNAP_TO_END) {
            SmoothToBottomScroller(recyclerView.context)
        } else {
            LinearSmoothScroller(recyclerView.context)
        }
        // The target must be set before startSmoothScroll, which begins the scroll toward it.
        scroller.targetPosition = position
        layoutManager.startSmoothScroll(scroller)
    }

    class SmoothToTopScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_START
        }

        /**
         * Milliseconds per pixel. At 480 dpi this is about 0.21, so 1000 px takes roughly 208 ms
         * before deceleration.
         */
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            return 100F / displayMetrics.densityDpi
        }
    }

    /**
     * Snaps to the end but keeps the library's default speed.
     */
    class SmoothToBottomScroller(context: Context) : LinearSmoothScroller(context) {
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_END
        }

        override fun getHorizontalSnapPreference(): Int {
            return SNAP_TO_END
        }
    }

}

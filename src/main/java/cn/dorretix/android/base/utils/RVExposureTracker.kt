/*
 * Times item exposure in one RecyclerView: check runs on every scroll and on resume, compares the
 * visible positions with the map of start times, and reports and drops those gone before adding
 * new ones; pause reports and clears everything.
 */
package cn.dorretix.android.base.utils

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView

/**
 * Times how long each item of a RecyclerView stays on screen (and passes filter), and reports
 * position and duration once the item leaves the screen or the lifecycle pauses.
 */
class RVExposureTracker(private val recyclerView: RecyclerView) {
    /**
     * Adapter position to elapsedRealtime when first seen; positions absent from it aren't being
     * timed.
     */
    private val shown = HashMap<Int, Long>()

    fun startTrack(
        lifecycle: Lifecycle,
        filter: (View) -> Boolean = { true },
        onItemViewInvisible: (Int, Long) -> Unit
    ) {
        fun check() {
            val now = SystemClock.elapsedRealtime()
            val rect = Rect()
            // Any visible pixel counts; NO_POSITION holders, such as ones being removed, are
            // skipped.
            val visible = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
                .filter { it.getGlobalVisibleRect(rect) && filter(it) }
                .map { recyclerView.getChildAdapterPosition(it) }
                .filter { it != RecyclerView.NO_POSITION }
            // filter copies the keys before removal; seen at 1000 ms and gone at 4500 ms reports
            // 3500.
            shown.keys.filter { it !in visible }.forEach { onItemViewInvisible(it, now - shown.remove(it)!!) }
            // getOrPut keeps the earlier start for items still visible.
            visible.forEach { shown.getOrPut(it) { now } }
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = check()
        })
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> check()
                Lifecycle.Event.ON_PAUSE -> {
                    val now = SystemClock.elapsedRealtime()
                    shown.forEach { (position, start) -> onItemViewInvisible(position, now - start) }
                    // Clearing lets ON_RESUME start fresh timings for whatever is on screen.
                    shown.clear()
                }
                else -> {}
            }
        })
    }
}

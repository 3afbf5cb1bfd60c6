/*
 * Times how long adapter item views stay visible, keyed by adapter position. The adapter hook
 * methods add an entry on attach and remove it on detach, reporting elapsed time for entries
 * counted as visible. Each startTrack call compares every tracked view's visible rect with the
 * offset rect and fires the visible or invisible callback on a change. The lifecycle observer it
 * installs once stops timing on pause, restarts it on resume and drops all entries on destroy.
 */
package cn.dorretix.android.base.utils

import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import cn.dorretix.android.base.model.ExposeBean

class RVAdapterExposureTracker {

    /**
     * Each entry holds the view, a start time that is -1 while timing is stopped, and whether the
     * item is counted as visible.
     */
    private val timeMap = HashMap<Int, ExposeBean>()

    fun onViewAttachedToWindow(itemView: View, position: Int): RVAdapterExposureTracker {
        val rect = Rect()
        val globalVisibleRect = itemView.getGlobalVisibleRect(rect)
        // The attach-time visibility is stored without firing the visible callback, and an
        // existing entry at this position is overwritten without a report.
        timeMap[position] =
            ExposeBean(itemView, SystemClock.elapsedRealtime(), globalVisibleRect)
        return this
    }

    fun onViewDetachedFromWindow(position: Int): RVAdapterExposureTracker {
        val bean = timeMap.remove(position)
        // A time of -1 means a pause already reported this stretch, so it is not counted twice.
        if (bean != null && bean.visible && bean.time != -1L) {
            mOnItemViewInvisible?.invoke(position, SystemClock.elapsedRealtime() - bean.time)
        }
        return this
    }

    private var mLifecycle: Lifecycle? = null

    // callback when an item becomes visible
    var mOnItemViewVisible: ((Int) -> Unit)? = null


    //callback when an item becomes invisible
    var mOnItemViewInvisible: ((Int, Long) -> Unit)? = null


    fun startTrack(
        lifecycle: Lifecycle,
        offsetRect: Rect?,
        onItemViewVisible: ((Int) -> Unit)? = null,
        onItemViewInvisible: ((Int, Long) -> Unit)? = null,
    ) {
        // Each callback is set only while still null, so later arguments do not replace it.
        if (mOnItemViewVisible == null) {
            mOnItemViewVisible = (onItemViewVisible)
        }
        if (mOnItemViewInvisible == null) {
            mOnItemViewInvisible = (onItemViewInvisible)
        }

        if (mLifecycle == null) {
            mLifecycle = lifecycle
            lifecycle.addObserver(LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                when {
                    event === Lifecycle.Event.ON_RESUME -> {
                        val currentTime = SystemClock.elapsedRealtime()
                        for ((key, value) in timeMap) {
                            if (value.visible) {
                                mOnItemViewVisible?.invoke(key)
                                value.time = currentTime
                                value.visible = true
                            }
                        }
                    }
                    event === Lifecycle.Event.ON_PAUSE -> {
                        for ((key, value) in timeMap) {
                            if (value.visible) {
                                mOnItemViewInvisible?.invoke(
                                    key,
                                    SystemClock.elapsedRealtime() - value.time
                                )
                                // visible stays true so that ON_RESUME restarts timing for the
                                // same entries.
                                value.time = -1L
                            }


                        }
                    }

                    event === Lifecycle.Event.ON_DESTROY -> {
                        timeMap.clear()
                    }
                }
            })
        }

        // With no offset the bottom edge is 0, so any shown view whose bottom is above 0 counts as
        // visible.
        val rect = offsetRect ?: Rect()
        for ((key, value) in timeMap) {
            val currentVisibleRect = Rect()
            val currentVisible = value.view.getGlobalVisibleRect(currentVisibleRect)
            //判断一个元素刚刚出现在屏幕
            if (!value.visible && currentVisible && currentVisibleRect.bottom > rect.bottom) {
                mOnItemViewVisible?.invoke(key)
                value.time = SystemClock.elapsedRealtime()
                value.visible = true
            }

            //判断一个元素刚刚从屏幕消失
            if (value.visible && !currentVisible || value.visible && currentVisibleRect.bottom < rect.bottom) {
                mOnItemViewInvisible?.invoke(key, SystemClock.elapsedRealtime() - value.time)
                value.time = -1L
                value.visible = false
            }
        }

    }


}

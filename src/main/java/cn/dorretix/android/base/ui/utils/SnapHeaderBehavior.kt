/*
 * Moves a header view inside a CoordinatorLayout upward, by at most its height minus the space
 * reserved for an optional snap view and anchor view, and reports every offset change to onScroll.
 * onLayoutChild computes the ranges that canConsumeY and setHeaderTopBottomOffset clamp against,
 * so those ranges are 0 until the first layout. Nested vertical scrolls collapse the header before
 * the scrolling child moves, but expand it only with scroll that the child leaves unconsumed. A
 * press that starts on the recycler is forwarded to it rather than intercepted.
 */
package cn.dorretix.android.base.ui.utils

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.math.MathUtils
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import cn.dorretix.android.arch.ui.behavior.HeaderBehavior
import kotlin.math.abs

class SnapHeaderBehavior(
    private val snapView: View? = null,
    private val anchorView: View? = null,
    val recycler: RecyclerView? = null
) : HeaderBehavior<View>() {

    private var snapHeight: Int = 0

    private var anchorHeight: Int = 0
    /**
     * How far, in pixels, the header can move up, and that distance plus the header's own top
     * margin; both are set in onLayoutChild.
     */
    private var scrollRange: Int = 0
    private var scrollRangeWithMargin: Int = 0

    /**
     * A reused buffer for getLocationOnScreen, so touch checks allocate nothing.
     */
    private var locationArr = IntArray(2)

    /**
     * Receives the fraction of scrollRangeWithMargin that has been covered, and the absolute
     * offset in pixels.
     */
    var onScroll: ((progress: Float, amount: Int) -> Unit)? = null

    override fun onMeasureChild(
        parent: CoordinatorLayout,
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int
    ): Boolean {
        // A wrap_content header is measured with an unspecified height, so it can grow taller than
        // the parent.
        if (child.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            parent.onMeasureChild(
                child,
                parentWidthMeasureSpec,
                widthUsed,
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                heightUsed
            )
            return true
        }

        return super.onMeasureChild(
            parent,
            child,
            parentWidthMeasureSpec,
            widthUsed,
            parentHeightMeasureSpec,
            heightUsed
        )
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        snapView?.apply {
            snapHeight = measuredHeight + ((layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        }

        anchorView?.apply {
            anchorHeight = measuredHeight + ((layoutParams as? MarginLayoutParams)?.topMargin ?: 0)
        }

        // Example: a 600 px header, a 100 px snap view and a 56 px anchor with an 8 px top margin
        // give 436; a 20 px header top margin makes the margin range 456.
        scrollRange = child.measuredHeight - snapHeight - anchorHeight
        scrollRangeWithMargin = scrollRange + ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0)

        return super.onLayoutChild(parent, child, layoutDirection)
    }

    override fun canDragView(view: View): Boolean {
        return true
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean {
        // Only a purely vertical nested scroll is accepted, because the axes are compared for
        // equality.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: View, ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN && isTouchRecycler(ev)) {
            recycler?.dispatchTouchEvent(ev)
            return false
        }

        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // Only upward scrolls are taken here, before the target scrolls, so the header collapses
        // first.
        if (dy <= 0) return

        val consumableY = canConsumeY(child, dy)
        if (consumableY != 0) {
            setTopAndBottomOffset(topAndBottomOffset - consumableY)
            consumed[0] = 0
            consumed[1] = consumableY
        }
    }

    override fun onNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int,
        type: Int,
        consumed: IntArray
    ) {
        // This is the scroll left over after the target has scrolled; a negative value expands the
        // header.
        val consumableY = canConsumeY(child, dyUnconsumed)
        if (consumableY != 0) {
            setTopAndBottomOffset(topAndBottomOffset - consumableY)
            consumed[0] = 0
            consumed[1] = consumableY
        }
    }

    /**
     * The caller's bounds are ignored, and the offset is kept between -scrollRangeWithMargin and
     * 0.
     */
    override fun setHeaderTopBottomOffset(parent: CoordinatorLayout?, header: View, newOffset: Int, minOffset: Int, maxOffset: Int): Int {
        return super.setHeaderTopBottomOffset(
            parent,
            header,
            newOffset,
            -scrollRangeWithMargin,
            0
        )
    }

    override fun setTopAndBottomOffset(offset: Int): Boolean {
        val offsetY = abs(offset)
        // Reported before the offset is applied: for example, an offset of -228 with a range of
        // 456 gives 0.5 and 228.
        onScroll?.invoke(1f * offsetY / scrollRangeWithMargin, offsetY)
        return super.setTopAndBottomOffset(offset)
    }

    private fun canConsumeY(child: View, dy: Int): Int {
        return when {
            // Upward movement is capped by the space left above: with a range of 436, a top of
            // -420 and a dy of 50, the result is 16.
            dy > 0 -> if (child.top > -scrollRange) {
                MathUtils.clamp(dy, 0, scrollRange + child.top)
            } else {
                0
            }
            dy < 0 -> {
                // Downward movement is limited to how far the top sits above its margin: with a
                // margin of 20, a top of -100 and a dy of -200, the result is -120.
                if (child.top - ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0) < 0) {
                    MathUtils.clamp(dy, child.top - ((child.layoutParams as? MarginLayoutParams)?.topMargin ?: 0), 0)
                } else {
                    0
                }
            }
            else -> {
                0
            }
        }
    }

    private fun isTouchRecycler(ev: MotionEvent): Boolean {
        recycler ?: return false

        val x = ev.rawX
        val y = ev.rawY

        // Screen coordinates, matching the raw event position.
        recycler.getLocationOnScreen(locationArr)

        val left = locationArr[0]
        val top = locationArr[1]

        val right = left + recycler.width
        val bottom = top + recycler.height

        // Strict comparisons leave points lying exactly on the recycler's edges outside it.
        return x > left && x < right && y > top && y < bottom
    }

}
